-- The example's rows (H2). MERGE keeps them single, as this runs on every new connection.
MERGE INTO StudentImpl VALUES (1, 'Max', 'Mustermann'), (2, 'Erika', 'Musterfrau');
MERGE INTO CourseImpl VALUES (1, 'Databases'), (2, 'Software Engineering');
MERGE INTO CourseRegistrationImpl VALUES (1, 1, 1), (2, 2, 1), (3, 2, 2);
