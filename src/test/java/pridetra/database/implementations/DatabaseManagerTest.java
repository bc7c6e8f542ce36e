/*
 * Checks the pridetra manager's registrations against the example database. Each registration must
 * pair the expected student and course, and changing the returned set must not alter what the next
 * call returns.
 */
package pridetra.database.implementations;

import static java.util.stream.Collectors.toSet;
import static org.junit.Assert.assertEquals;

import example.Example;

import java.io.IOException;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

public class DatabaseManagerTest {
    @BeforeClass
    public static void init() throws IOException {
        // Only the pridetra manager is initialised here, once for the whole class.
        DatabaseManager.init(new Example("src/test/resources/example.properties"));
    }

    @Test
    public void registrationsPairTheirStudentAndCourse() {
        assertEquals(Set.of("Max Mustermann in Databases", "Erika Musterfrau in Databases",
                "Erika Musterfrau in Software Engineering"),
                DatabaseManager.getCourseRegistrations().stream()
                        .map(registration -> Example.name(registration.getStudent()) + " in " + registration.getCourse().getName())
                        .collect(toSet()));
    }

    @Test
    public void changesToTheReturnedSetDoNotReachTheNextCall() {
        DatabaseManager.cacheData();
        // Clearing the returned set must not empty the cache, so the next call still yields all
        // three registrations.
        DatabaseManager.getCourseRegistrations().clear();
        assertEquals(3, DatabaseManager.getCourseRegistrations().size());
    }
}
