// Stand-in for the B4XCollections library module: only a field type in this app, no member is used.
package www.sagital.buysmart;

public class b4xcollections {
}
