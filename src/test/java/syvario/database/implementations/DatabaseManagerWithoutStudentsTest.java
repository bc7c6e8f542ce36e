/*
 * Takes the syvario manager through a failed init, a successful one on an empty in-memory
 * database, and a row added afterwards, which getCurrentUser must then see.
 */
package syvario.database.implementations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import example.Example;

import java.util.NoSuchElementException;

import org.junit.Test;

public class DatabaseManagerWithoutStudentsTest {
    @Test
    public void nullSettingThenNoStudentsThenAnotherStudent() throws Exception {
        Example configuration = new Example("src/test/resources/example.properties");
        configuration.settings.remove("hibernate.dialect");
        // With the dialect key removed, its getter returns null. init is expected to throw and
        // leave the manager uninitialised, which getStudents then reports.
        assertThrows(NullPointerException.class, () -> DatabaseManager.init(configuration));
        assertThrows(IllegalStateException.class, DatabaseManager::getStudents);

        // DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive between connections, and INIT
        // runs schema.sql on connect, so the tables exist but hold no rows.
        String url = "jdbc:h2:mem:empty;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";
        configuration.settings.setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
        configuration.settings.setProperty("hibernate.connection.url", url);
        DatabaseManager.init(configuration);
        assertThrows(NoSuchElementException.class, DatabaseManager::getCurrentUser);

        DatabaseManagerTest.insert(url, "INSERT INTO StudentImpl VALUES (?, ?, ?)", 1, "Max", "Mustermann");
        assertEquals("Max Mustermann", Example.name(DatabaseManager.getCurrentUser()));
    }
}
