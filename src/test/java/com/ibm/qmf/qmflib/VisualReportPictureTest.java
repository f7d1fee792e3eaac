package com.ibm.qmf.qmflib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ibm.qmf.qmflib.layout.vr.VREmbeddedPicture;
import com.ibm.qmf.qmflib.layout.vr.VRPicture;
import com.ibm.qmf.qmflib.layout.vr.VRSection;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A visual report saved (VisualReportWriter) and opened again (VisualReportReader), as Save to
 * File and opening the file do, on embedded Derby.
 */
public class VisualReportPictureTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @Test
    public void aVisualReportWithAnEmbeddedPictureOpensAgainWithItsPicture() throws Exception
    {
        QMFSession session = PassedLicenceSession.open(PassedLicenceSession.createStaffDatabase(3),
            m_folder.newFolder("files"));
        Query query = new Query(session);
        query.setText("SELECT ID, NAME FROM STAFF");
        query.initRunData();
        query.run();
        VisualReport report = new VisualReport(session, query, query.getQueryResults().getResultSet(0), 0);

        // a small PNG embedded in the report and shown in its page heading
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 2 by 2 image keeps the embedded bytes small, but ImageIO still writes a complete PNG,
        // so the byte comparison after reopening checks real picture data.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        VREmbeddedPicture embedded = new VREmbeddedPicture("LOGO", png.toByteArray());
        embedded.setPicFormat(VREmbeddedPicture.resolvePicFormat("PNG"));
        report.getVRLayout().addEmbeddedPicture(embedded);
        VRPicture picture = new VRPicture();
        picture.setSource("LOGO");
        picture.setBgColor(VRSection.DEFAULT_COLOR_WHITE); // what a picture read without one gets
        report.getVRLayout().getSectionByType(VRSection.TYPE_PAGE_HEAD).addPicture(picture);

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The same encoding is passed to the save and the load; bytes written as UTF-8 must be
        // read back as UTF-8.
        report.saveToStream(saved, "UTF-8");
        VisualReport opened = new VisualReport(session);
        opened.loadFromByteArray(saved.toByteArray(), "UTF-8");

        assertEquals(1, opened.getVRLayout().getEmbeddedPictures().length);
        assertArrayEquals(png.toByteArray(), opened.getVRLayout().getEmbeddedPicture(0).getData());
        // The whole layout must read back equal, so every attribute set above must either survive
        // the save or match what the reader fills in by itself.
        assertEquals(report.getStringRepresentation(false), opened.getStringRepresentation(false));
        // Results are closed last, after the report that was built on result set 0.
        query.closeQueryResults(Boolean.TRUE);
    }
}
