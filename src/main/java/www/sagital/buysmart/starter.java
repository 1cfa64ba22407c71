package www.sagital.buysmart;

/**
 * Service module of the app: it has no subs of its own.
 */
public class starter {
}
