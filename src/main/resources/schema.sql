-- The tables of the mapped entities: the managers set no hbm2ddl, so the database must hold them.
CREATE TABLE IF NOT EXISTS StudentImpl (id BIGINT PRIMARY KEY, firstName VARCHAR(255), lastName VARCHAR(255));
CREATE TABLE IF NOT EXISTS CourseImpl (id BIGINT PRIMARY KEY, name VARCHAR(255));
CREATE TABLE IF NOT EXISTS FieldOfStudyImpl (id BIGINT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS GroupImpl (id BIGINT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS AppointmentImpl (id BIGINT PRIMARY KEY);
CREATE TABLE IF NOT EXISTS CourseRegistrationImpl (id BIGINT PRIMARY KEY,
    student_id BIGINT REFERENCES StudentImpl (id), course_id BIGINT REFERENCES CourseImpl (id));
