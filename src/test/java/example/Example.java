/*
 * Serves connection settings loaded from a properties file to both database managers. main then
 * prints the current user, every student, every course and every registration. main calls init and
 * then cacheData on each manager before reading from either. The tests reuse this class as their
 * configuration and use its name helper to build the strings they compare.
 */
package example;

import export.interfaces.DatabaseConfiguration;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import pridetra.database.interfaces.CourseRegistration;
import syvario.database.implementations.DatabaseManager;
import syvario.database.interfaces.Course;
import syvario.database.interfaces.Student;

/**
 * The library's example: reads the five settings from the properties file named on its command
 * line (a key left out is null), then prints what each manager reads.
 */
public final class Example implements DatabaseConfiguration {
    /**
     * Public and mutable so a test can remove or replace keys after loading and before passing the
     * object to init. Every getter reads this object at call time, so such edits take effect.
     */
    public final Properties settings = new Properties();

    /**
     * The try-with-resources closes the reader even if load fails. A missing file surfaces as an
     * IOException from the FileReader constructor.
     */
    public Example(String path) throws IOException {
        try (Reader reader = new FileReader(path)) {
            settings.load(reader);
        }
    }

    @Override
    public String getHibernateDialect() {
        return settings.getProperty("hibernate.dialect");
    }

    @Override
    public String getHibernateConnectionDriverClass() {
        return settings.getProperty("hibernate.connection.driver_class");
    }

    @Override
    public String getHibernateConnectionUrl() {
        return settings.getProperty("hibernate.connection.url");
    }

    @Override
    public String getHibernateConnectionUsername() {
        return settings.getProperty("hibernate.connection.username");
    }

    @Override
    public String getHibernateConnectionPassword() {
        return settings.getProperty("hibernate.connection.password");
    }

    /**
     * Joins the two names with one space, so Erika and Musterfrau give "Erika Musterfrau". By
     * string concatenation, a null name part appears as the text null.
     */
    public static String name(Student student) {
        return student.getFirstName() + " " + student.getLastName();
    }

    /**
     * Without a command-line argument, args[0] throws ArrayIndexOutOfBoundsException before either
     * manager is touched.
     */
    public static void main(String[] args) throws IOException {
        Example configuration = new Example(args[0]);
        DatabaseManager.init(configuration);
        DatabaseManager.cacheData();
        pridetra.database.implementations.DatabaseManager.init(configuration);
        pridetra.database.implementations.DatabaseManager.cacheData();

        System.out.println("Current user: " + name(DatabaseManager.getCurrentUser()));
        for (Student student : DatabaseManager.getStudents()) {
            System.out.println("Student: " + name(student));
        }
        for (Course course : DatabaseManager.getCourses()) {
            System.out.println("Course: " + course.getName());
        }
        for (CourseRegistration registration : pridetra.database.implementations.DatabaseManager.getCourseRegistrations()) {
            System.out.println("Registration: " + name(registration.getStudent()) + " in " + registration.getCourse().getName());
        }
    }
}
