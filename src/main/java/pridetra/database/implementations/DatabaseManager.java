/*
 * Builds one static Hibernate session factory from a DatabaseConfiguration, mapping students,
 * courses and course registrations, and then reads every course registration through it. init must
 * run before cacheData or getCourseRegistrations, because both reach loadCourseRegistrations,
 * which opens a session on that factory. cacheData stores one loaded set in shared static state.
 * getCourseRegistrations then hands out a copy of that snapshot, or queries the database afresh
 * while nothing has been cached.
 */
package pridetra.database.implementations;

import export.interfaces.DatabaseConfiguration;

import java.util.Collection;
import java.util.HashSet;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

import pridetra.database.interfaces.CourseRegistration;
import syvario.database.implementations.CourseImpl;
import syvario.database.implementations.StudentImpl;

public final class DatabaseManager {
    /**
     * Null until init runs, so a load before init fails with NullPointerException when it opens a
     * session.
     */
    private static SessionFactory sessionFactory = null;
    /**
     * Null means nothing is cached yet; getCourseRegistrations then queries the database on every
     * call.
     */
    private static Collection<CourseRegistration> courseRegistrations = null;

    public static void init(DatabaseConfiguration databaseConfiguration) {
        // Configuration.setProperty rejects a null setting with NullPointerException.
        sessionFactory = new Configuration()
                .setProperty("hibernate.dialect", databaseConfiguration.getHibernateDialect())
                .setProperty("hibernate.connection.driver_class", databaseConfiguration.getHibernateConnectionDriverClass())
                .setProperty("hibernate.connection.url", databaseConfiguration.getHibernateConnectionUrl())
                .setProperty("hibernate.connection.username", databaseConfiguration.getHibernateConnectionUsername())
                .setProperty("hibernate.connection.password", databaseConfiguration.getHibernateConnectionPassword())
                .addAnnotatedClass(StudentImpl.class)
                .addAnnotatedClass(CourseImpl.class)
                .addAnnotatedClass(CourseRegistrationImpl.class)
                .buildSessionFactory();
    }

    public static void cacheData() {
        // Snapshot: rows changed in the database later are not seen until cacheData runs again.
        courseRegistrations = loadCourseRegistrations();
    }

    public static Collection<CourseRegistration> getCourseRegistrations() {
        // Returns a new set on every call, so callers can modify it independently.
        if (courseRegistrations == null) {
            return loadCourseRegistrations();
        }
        return new HashSet<>(courseRegistrations);
    }

    private static Collection<CourseRegistration> loadCourseRegistrations() {
        // The HashSet merges entities that are equal by their equals and hashCode.
        Collection<CourseRegistration> result = new HashSet<>();
        // Try-with-resources closes the session even when the query throws; no transaction is
        // opened for this read.
        try (Session session = sessionFactory.openSession()) {
            // The HQL names the mapped entity class, not a table; the untyped list is cast element
            // by element.
            for (Object courseRegistration : session.createQuery("FROM CourseRegistrationImpl").list()) {
                result.add((CourseRegistration)courseRegistration);
            }
        }
        return result;
    }
}
