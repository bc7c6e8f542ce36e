package pridetra.database.implementations;

import export.interfaces.DatabaseConfiguration;

import java.util.Collection;
import java.util.HashSet;

import pridetra.database.interfaces.CourseRegistration;

public final class DatabaseManager {
    public static void init(DatabaseConfiguration databaseConfiguration) {

    }

    public static void cacheData() {

    }

    public static Collection<CourseRegistration> getCourseRegistrations() {
        // Returns a new empty set on every call, so callers can modify it independently.
        Collection<CourseRegistration> result = new HashSet<>();
        return result;
    }
}
