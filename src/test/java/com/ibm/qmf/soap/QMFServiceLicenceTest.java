package com.ibm.qmf.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.taglib.servlet.EmbeddedServer;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.catalina.startup.Tomcat;
import org.junit.Test;

/**
 * Calls the SOAP service hosted in the embedded web start: a procedure that connects to a server
 * of the server definition file reaches the licence check and answers its refusal.
 */
public class QMFServiceLicenceTest
{
    @Test
    public void procedureCallAnswersTheLicenceRefusal() throws Exception
    {
        // a web root with the real deployment files and a configuration naming a Derby server
        File src = new File("/work/main/" + EmbeddedServer.DEFAULT_WEB_ROOT + "/WEB-INF");
        File root = Files.createTempDirectory("soapweb").toFile();
        for (Iterator i = Files.walk(src.toPath()).iterator(); i.hasNext();)
        {
            Path from = (Path) i.next();
            Path to = new File(root, "WEB-INF/" + src.toPath().relativize(from)).toPath();
            if (!Files.isDirectory(to))
                Files.copy(from, to);
        }
        new File(root, "QMFWebDir").mkdir();
        File sdf = new File(root, "servers.ini");
        Files.write(sdf.toPath(), ("[LOCALDB]\nDRIVER=org.apache.derby.iapi.jdbc.AutoloadedDriver\n"
                + "URL=jdbc:derby:memory:soaplic;create=true\nEXECUTION_MODE=DYNAMIC\n").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(root, "WEB-INF/Config/servlet.properties").toPath(), ("DBMS.sdf.path=" + sdf.getPath().replace('\\', '/')
                + "\nDBMS.sdf.encoding=UTF-8\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.TRUNCATE_EXISTING);

        Tomcat tomcat = EmbeddedServer.start(0, root);
        try
        {
            Call call = (Call) new Service().createCall();
            call.setTargetEndpointAddress("http://localhost:" + EmbeddedServer.getPort(tomcat) + "/services/QMFService");
            call.setOperationName(new QName("urn:QMFService", "executeProcedure"));
            call.addParameter("in0", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("in1", XMLType.SOAP_ARRAY, ParameterMode.IN);
            call.setReturnType(XMLType.SOAP_ARRAY, String[].class);
            String[] answer = (String[]) call.invoke(new Object[] {
                "CONNECT APP TO LOCALDB (PASSWORD=app\nRUN QUERY APP.Q1", new String[0] });

            assertEquals(2, answer.length);
            assertEquals("Error", answer[0]);
            String refusal = new QMFException(39, "LOCALDB").getLocalizedMessage(NLSLocalizator.getDefaultLocalizator());
            assertTrue(answer[1], answer[1].indexOf(refusal) >= 0);
        }
        finally
        {
            tomcat.stop();
            tomcat.destroy();
        }
    }
}
