import com.ibm.qmf.api.QMF;
import com.ibm.qmf.api.QMFException;
import com.ibm.qmf.api.Server;
import com.ibm.qmf.api.Session;

/**
 * The public API (com.ibm.qmf.api) as a library: opens a server definition file, lists its
 * servers and creates a session on one of them. Outside the main build; see the README.
 *
 * java ApiExample SERVER_FILE [SERVER [USER [PASSWORD]]]
 */
public class ApiExample
{
    /**
     * SERVER_FILE is the only required argument. The others are positional, so a user can only be
     * given together with a server, and a password only together with both.
     */
    public static void main(String[] args) throws Exception
    {
        if (args.length < 1)
        {
            System.err.println("usage: java ApiExample SERVER_FILE [SERVER [USER [PASSWORD]]]");
            return;
        }
        QMF qmf = new QMF(args[0]);
        Server[] servers = qmf.getServers();
        System.out.println(servers.length + " servers in " + args[0] + ":");
        for (int i = 0; i < servers.length; i++)
            System.out.println("  " + servers[i].getName());

        // With no SERVER argument the first server in the file is used, so the file must define at
        // least one.
        String server = args.length > 1 ? args[1] : servers[0].getName();
        String user = args.length > 2 ? args[2] : "APP";
        String password = args.length > 3 ? args[3] : "APP";
        try
        {
            Session session = qmf.createSession(server, user, password);
            System.out.println("Session created on " + server + ": " + session);
        }
        catch (QMFException e)
        {
            // without a licence the connection ends in the licence check's refusal (error 39)
            System.out.println("No session on " + server + ": " + e.getMessage());
        }
    }
}
