// Stand-in for the XUI Views utils module: only a field type in this app, no member is used.
package www.sagital.buysmart;

public class xuiviewsutils {
}
