// Stand-in for Volley's Network interface.
package d.a.c;

public interface Network {

    /** Performs the request; any failure or a status outside 2xx is thrown as a u. */
    NetworkResponse performRequest(n<?> request) throws u;
}
