/*
 * Supplies the five Hibernate settings that each DatabaseManager.init reads to build its session
 * factory.
 */
package export.interfaces;

public interface DatabaseConfiguration {
    String getHibernateDialect();
    String getHibernateConnectionDriverClass();
    String getHibernateConnectionUrl();
    String getHibernateConnectionUsername();
    String getHibernateConnectionPassword();
}
