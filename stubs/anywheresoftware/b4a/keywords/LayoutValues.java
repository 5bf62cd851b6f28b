// Stand-in for the B4A runtime's LayoutValues: the screen-variant parameter type of the designer scripts.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
