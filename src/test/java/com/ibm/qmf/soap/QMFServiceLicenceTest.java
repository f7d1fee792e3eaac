package com.ibm.qmf.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.taglib.servlet.EmbeddedServer;
import com.ibm.qmf.taglib.tools.WebRootCopy;
import com.ibm.qmf.util.NLSLocalizator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.apache.catalina.startup.Tomcat;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Calls the SOAP service hosted in the embedded web start: a procedure that connects to a server
 * of the server definition file reaches the licence check and answers its refusal.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the service keeps one application context once it is initialized
public class QMFServiceLicenceTest
{
    private static String[] executeProcedure(Tomcat tomcat, String procedure) throws Exception
    {
        Call call = (Call) new Service().createCall();
        call.setTargetEndpointAddress("http://localhost:" + EmbeddedServer.getPort(tomcat) + "/services/QMFService");
        call.setOperationName(new QName("urn:QMFService", "executeProcedure"));
        call.addParameter("in0", XMLType.XSD_STRING, ParameterMode.IN);
        call.addParameter("in1", XMLType.SOAP_ARRAY, ParameterMode.IN);
        call.setReturnType(XMLType.SOAP_ARRAY, String[].class);
        return (String[]) call.invoke(new Object[] { procedure, new String[0] });
    }

    @Test
    public void brokenConfigurationFaultShowsItsMessage() throws Exception
    {
        File root = WebRootCopy.create("soapbroken");
        new File(root, "servers.ini").delete();
        Tomcat tomcat = EmbeddedServer.start(0, root);
        try
        {
            executeProcedure(tomcat, "RUN QUERY APP.Q1");
            fail();
        }
        catch (AxisFault e)
        {
            assertTrue(e.getFaultString(), e.getFaultString().indexOf("servers.ini is not found") > 0);
        }
        finally
        {
            tomcat.stop();
            tomcat.destroy();
        }
    }

    @Test
    public void procedureResponseWithReportsSerializes() throws Exception
    {
        Report report = new Report();
        report.setFileNames(new String[] { "chart.html" });
        report.setReportType(ReportTypes.CHART);
        ExecProcedureResponse response = new ExecProcedureResponse();
        response.setReports(new Report[] { report });

        // as a replicated session stores it
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(response);
        out.close();
        Report copy = ((ExecProcedureResponse) new ObjectInputStream(
            new ByteArrayInputStream(bytes.toByteArray())).readObject()).getReports()[0];

        assertEquals("chart.html", copy.getFileNames()[0]);
        assertSame(ReportTypes.CHART, copy.getReportType());
    }

    @Test
    public void procedureCallAnswersTheLicenceRefusal() throws Exception
    {
        Tomcat tomcat = EmbeddedServer.start(0, WebRootCopy.create("soaplic"));
        try
        {
            String[] answer = executeProcedure(tomcat, "CONNECT APP TO LOCALDB (PASSWORD=app\nRUN QUERY APP.Q1");

            // the error marker, then the message of the refused connection
            assertEquals(2, answer.length);
            assertEquals("Error", answer[0]);
            String refusal = new QMFException(39, "LOCALDB").getLocalizedMessage(NLSLocalizator.getDefaultLocalizator());
            assertTrue(answer[1], answer[1].indexOf(refusal) >= 0);
            // the wrapped refusal shows its message, not the exception object
            assertTrue(answer[1], answer[1].indexOf("Exception") < 0);
        }
        finally
        {
            tomcat.stop();
            tomcat.destroy();
        }
    }
}
