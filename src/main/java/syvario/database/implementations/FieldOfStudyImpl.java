/*
 * JPA entity whose only mapped state is its long primary key.
 */
package syvario.database.implementations;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class FieldOfStudyImpl {
    @Id
    private long id;
}
