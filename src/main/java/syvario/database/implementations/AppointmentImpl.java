/*
 * JPA entity mapped with nothing but its long primary key.
 */
package syvario.database.implementations;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class AppointmentImpl {
    @Id
    private long id;
}
