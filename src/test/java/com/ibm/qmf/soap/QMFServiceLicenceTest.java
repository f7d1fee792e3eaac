package com.ibm.qmf.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.taglib.servlet.EmbeddedServer;
import com.ibm.qmf.taglib.tools.WebRootCopy;
import com.ibm.qmf.util.NLSLocalizator;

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
        Tomcat tomcat = EmbeddedServer.start(0, WebRootCopy.create("soaplic"));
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

            // the error marker, then the message of the refused connection
            System.out.println("ANSWER: " + java.util.Arrays.asList(answer));//DBG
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
