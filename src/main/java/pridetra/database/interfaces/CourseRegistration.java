package pridetra.database.interfaces;

import syvario.database.interfaces.Course;
import syvario.database.interfaces.Student;

/**
 * Pairs one Student with one Course, using the syvario interface types.
 */
public interface CourseRegistration {
    Student getStudent();
    Course getCourse();
}
