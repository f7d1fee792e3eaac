// Stand-in for the SQLJ runtime (sqlj.runtime), which no registry serves:
// only the members the application calls.
package sqlj.runtime;

/**
 * Marks an iterator whose columns are read by position.
 */
public interface PositionedIterator extends ResultSetIterator
{
}
