/*
 * Holds one Hibernate session factory for five annotated entity classes and serves students,
 * courses and a current user from it, all through static state on a class that cannot be
 * instantiated. init must run first, and only once. Every public method checks the initialized
 * flag and throws IllegalStateException otherwise. cacheData fills static caches, and the getters
 * return these while they are set or fall back to a new query on each call. Entities outlive the
 * sessions that loaded them, which is why lazy loading outside transactions is enabled.
 */
package syvario.database.implementations;

import com.google.common.base.Preconditions;

import export.interfaces.DatabaseConfiguration;

import syvario.database.interfaces.Course;
import syvario.database.interfaces.Student;

import java.util.Collection;
import java.util.HashSet;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

public final class DatabaseManager {
    private DatabaseManager() {
    }

    /**
     * Set only after the factory is built; nothing here resets it, so a second init throws
     * IllegalStateException.
     */
    private static boolean initialized = false;
    private static SessionFactory sessionFactory = null;
    /**
     * The three caches stay null until cacheData runs, and each getter queries instead while its
     * cache is null.
     */
    private static Student currentUser = null;
    private static Collection<Student> students = null;
    private static Collection<Course> courses = null;

    private static void validateProperties(DatabaseConfiguration databaseConfiguration) {
        // Each checkNotNull throws NullPointerException, so a missing setting fails before any
        // Hibernate setup starts.
        Preconditions.checkNotNull(databaseConfiguration);
        Preconditions.checkNotNull(databaseConfiguration.getHibernateDialect());
        Preconditions.checkNotNull(databaseConfiguration.getHibernateConnectionDriverClass());
        Preconditions.checkNotNull(databaseConfiguration.getHibernateConnectionUrl());
        Preconditions.checkNotNull(databaseConfiguration.getHibernateConnectionUsername());
        Preconditions.checkNotNull(databaseConfiguration.getHibernateConnectionPassword());
    }

    private static SessionFactory buildSessionFactory(DatabaseConfiguration databaseConfiguration) {
        Configuration configuration = new Configuration();

        // Set configuration properties.
        configuration = configuration.setProperty("hibernate.dialect", databaseConfiguration.getHibernateDialect());
        configuration = configuration.setProperty("hibernate.connection.driver_class", databaseConfiguration.getHibernateConnectionDriverClass());
        configuration = configuration.setProperty("hibernate.connection.url", databaseConfiguration.getHibernateConnectionUrl());
        configuration = configuration.setProperty("hibernate.connection.username", databaseConfiguration.getHibernateConnectionUsername());
        configuration = configuration.setProperty("hibernate.connection.password", databaseConfiguration.getHibernateConnectionPassword());
        // Needed because the loaders close their sessions before returning entities; lazy
        // associations must still load afterwards.
        configuration = configuration.setProperty("hibernate.enable_lazy_load_no_trans", "true");

        // Set entities of this module to map to database entities.
        configuration = configuration.addAnnotatedClass(FieldOfStudyImpl.class);
        configuration = configuration.addAnnotatedClass(StudentImpl.class);
        configuration = configuration.addAnnotatedClass(CourseImpl.class);
        configuration = configuration.addAnnotatedClass(GroupImpl.class);
        configuration = configuration.addAnnotatedClass(AppointmentImpl.class);

        // If building fails, the exception leaves init before initialized is set, so init can be
        // called again.
        return configuration
                .buildSessionFactory();
    }

    public static void init(DatabaseConfiguration databaseConfiguration) {
        Preconditions.checkState(!initialized);

        validateProperties(databaseConfiguration);

        sessionFactory = buildSessionFactory(databaseConfiguration);
        initialized = true;
    }

    public static void cacheData() {
        Preconditions.checkState(initialized);

        // Students must be cached first: loadCurrentUser calls getStudents, which then reuses this
        // set instead of querying again.
        students = loadStudents();
        currentUser = loadCurrentUser();
        courses = loadCourses();
    }

    public static Student getCurrentUser() {
        Preconditions.checkState(initialized);

        // Without cacheData, each call loads all students again and searches them anew.
        if (currentUser != null) {
            return currentUser;
        }
        return loadCurrentUser();
    }

    public static Collection<Student> getStudents() {
        Preconditions.checkState(initialized);

        if (students != null) {
            // Returns the cached collection itself, not a copy, so changes a caller makes are
            // visible to every later caller.
            return students;
        }
        return loadStudents();
    }

    public static Collection<Course> getCourses() {
        Preconditions.checkState(initialized);

        if (courses != null) {
            return courses;
        }
        return loadCourses();
    }

    private static Student loadCurrentUser() {
        Collection<Student> students = getStudents();
        for (Student student : students) {
            // Fixed default user; otherwise the first student is used.
            if(student.getFirstName().equals("Erika") && student.getLastName().equals("Musterfrau")) {
                return student;
            }
        }
        // HashSet order is unspecified, so this fallback user is not stable across loads; with no
        // students at all, next throws NoSuchElementException.
        return students.iterator().next();
    }

    private static Collection<Student> loadStudents() {
        Collection<Student> result = new HashSet<>();
        Transaction transaction = null;
        Session session = null;
        try {
            session = sessionFactory.openSession();
            // The read runs inside a transaction that is committed before the session closes.
            transaction = session.beginTransaction();
            for (Object student : session.createQuery("FROM StudentImpl").list()) {
                result.add((Student)student);
            }
            transaction.commit();
        } catch (HibernateException e) {
            if (transaction != null) {
                transaction.rollback();
            }
            throw e;
        } finally {
            // Null when openSession itself threw, so there is nothing to close.
            if (session != null) {
                session.close();
            }
        }
        return result;
    }

    private static Collection<Course> loadCourses() {
        Collection<Course> result = new HashSet<>();
        Transaction transaction = null;
        Session session = null;
        try {
            session = sessionFactory.openSession();
            transaction = session.beginTransaction();
            // Same pattern as loadStudents: transactional read, rollback and rethrow on
            // HibernateException, and the session is always closed.
            for (Object course : session.createQuery("FROM CourseImpl").list()) {
                result.add((Course)course);
            }
            transaction.commit();
        } catch (HibernateException e) {
            if (transaction != null) {
                transaction.rollback();
            }
            throw e;
        } finally {
            if (session != null) {
                session.close();
            }
        }
        return result;
    }
}
