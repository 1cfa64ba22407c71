// Stand-in for the B4A runtime's LayoutValues (written from its callers in this app): a type the
// designer scripts take as a parameter; they read nothing from it.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
