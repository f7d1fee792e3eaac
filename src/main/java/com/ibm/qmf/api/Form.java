package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.QMFForm;

public class Form extends QMFObject
{
	com.ibm.qmf.qmflib.QMFObject getObject()
	{
		return m_form;
	}
	
	/**
	* Creates instance of Form within specified session
	* 
	* @param session session to work in 
	* @exception QMFException QMF exception occured while working with server
	*/
	public Form(Session session) throws QMFException
	{
		// Works on a clone of the given session rather than on the caller's session object itself.
		super(session.getClone());
		m_form = new QMFForm(getSession().getSession());
	}

	Form(QMFForm form)
	{
		// Wraps an existing library form in a new Session built around the form's own session.
		super(new Session(form.getSession()));
		m_form = form;
	}

	//wrapped QMF form implementation
	private QMFForm m_form;

}
