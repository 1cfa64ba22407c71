// Stand-in for the DateUtils library module: only a field type in this app, no member is used.
package b4a.example;

public class dateutils {
}
