/*
 * Runs the syvario manager against the database named in example.properties. It checks that
 * students and courses come back as every row and that the current user resolves to one student.
 * It also checks that cached lists ignore rows inserted later and that a second init is rejected.
 * The manager is initialised once for the class, so all tests share that state.
 */
package syvario.database.implementations;

import static java.util.stream.Collectors.toSet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import example.Example;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import syvario.database.interfaces.Course;

public class DatabaseManagerTest {
    /**
     * Kept static so tests can reach the same connection URL and retry init with identical
     * settings.
     */
    private static Example configuration;

    @BeforeClass
    public static void init() throws IOException {
        configuration = new Example("src/test/resources/example.properties");
        DatabaseManager.init(configuration);
    }

    /**
     * Writes through JDBC on its own connection, bypassing the manager. JDBC parameters count from
     * 1, so values[0] binds the first ?, values[1] the second, and so on.
     */
    static void insert(String url, String sql, Object... values) throws SQLException {
        try (Connection connection = DriverManager.getConnection(url, "sa", "");
                PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        }
    }

    @Test
    public void studentsAreEveryRow() {
        assertEquals(Set.of("Max Mustermann", "Erika Musterfrau"),
                DatabaseManager.getStudents().stream().map(Example::name).collect(toSet()));
    }

    @Test
    public void coursesAreEveryRow() {
        assertEquals(Set.of("Databases", "Software Engineering"),
                DatabaseManager.getCourses().stream().map(Course::getName).collect(toSet()));
    }

    @Test
    public void currentUserIsErikaMusterfrau() {
        assertEquals("Erika Musterfrau", Example.name(DatabaseManager.getCurrentUser()));
    }

    @Test
    public void cachedDataHidesLaterRows() throws SQLException {
        // Caching first means the two inserts below reach only the database, so both counts stay
        // at the original two.
        DatabaseManager.cacheData();
        String url = configuration.getHibernateConnectionUrl();
        insert(url, "INSERT INTO StudentImpl VALUES (?, ?, ?)", 3, "Anna", "Schmidt");
        insert(url, "INSERT INTO CourseImpl VALUES (?, ?)", 3, "Statistics");
        assertEquals(2, DatabaseManager.getStudents().size());
        assertEquals(2, DatabaseManager.getCourses().size());
    }

    @Test
    public void secondInitIsRefused() {
        assertThrows(IllegalStateException.class, () -> DatabaseManager.init(configuration));
    }
}
