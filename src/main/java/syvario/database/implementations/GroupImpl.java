/*
 * JPA entity carrying only a long primary key, with no accessors.
 */
package syvario.database.implementations;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class GroupImpl {
    @Id
    private long id;
}
