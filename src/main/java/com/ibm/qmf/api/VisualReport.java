package com.ibm.qmf.api;

/**
 * Visual reports are Java classes that can be plugged into the QMF runtime
 * to provide new styles of reports.
 * <p>
 * Each object of VisualReport class holds a reference to a specific visual report
 * present in QMF runtime.
 */
public class VisualReport extends QMFObject
{
    VisualReport(com.ibm.qmf.qmflib.VisualReport visualReport) 
    {
        // Wraps the session the qmflib report already belongs to instead of cloning it.
        super(new Session(visualReport.getSession()));
        m_vr = visualReport;
    }

    /**
     * Class constructor.
     * Creates new visual report object. 
     */
    public VisualReport(Session session) throws QMFException
    {
        // Each new report gets its own session clone, so it does not share state with the caller's
        // session.
        super(session.getClone());
        m_vr = new com.ibm.qmf.qmflib.VisualReport(getSession().getSession());
    }
    
    com.ibm.qmf.qmflib.QMFObject getObject() {
        return m_vr;
    }
    
    private com.ibm.qmf.qmflib.VisualReport m_vr;
}
