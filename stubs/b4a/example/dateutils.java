// Stand-in for the B4A DateUtils library module: the code only declares fields of this type.
package b4a.example;

/**
 * This class has no members, while the DateUtils module provides date and period helper subs.
 */
public class dateutils {
}
