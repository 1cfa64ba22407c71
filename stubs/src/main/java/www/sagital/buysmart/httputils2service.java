// Stand-in for the B4X HttpUtils2 service module (written from its callers in this app): only a field type, nothing calls it.
package www.sagital.buysmart;

public class httputils2service {
}
