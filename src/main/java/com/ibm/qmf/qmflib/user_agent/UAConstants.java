/*
 * Flag and result codes shared by the user agent and its dialogs.
 */
package com.ibm.qmf.qmflib.user_agent;

public interface UAConstants
{
	/**
	 * Button sets use the low bits and default-button choices use 0x0100 steps, so they do not
	 * overlap: MB_YESNO | MB_DEFBUTTON2 gives 0x0104.
	 */
	int MB_OK                = 0x0000;
	int MB_OKCANCEL          = 0x0001;
	int MB_ABORTRETRYIGNORE  = 0x0002;
	int MB_YESNOCANCEL       = 0x0003;
	int MB_YESNO             = 0x0004;
	int MB_RETRYCANCEL       = 0x0005;
	
	int MB_DEFBUTTON1        = 0x0000;
	int MB_DEFBUTTON2        = 0x0100;
	int MB_DEFBUTTON3        = 0x0200;
	int MB_DEFBUTTON4        = 0x0300;

    /**
     * Results of messageBox and UADialog.execute; the base dialog always returns ID_DEFAULT (7).
     */
    int ID_OK                = 0x0000;
    int ID_CANCEL            = 0x0001;
    int ID_YES               = 0x0002;
    int ID_NO                = 0x0003;
    int ID_ABORT             = 0x0004;
    int ID_RETRY             = 0x0005;
    int ID_IGNORE            = 0x0006;
    int ID_DEFAULT           = 0x0007;

	int GENERATION_PREVIEW   = 0;
	int GENERATION_REPORT    = 1;
	int GENERATION_CHART     = 2;
	int GENERATION_VREPORT   = 3;

	/**
	 * ANY and DEFAULT share the value 0, so code cannot tell them apart.
	 */
	int OBJECT_VIEW_TYPE_ANY 	  	   = 0;
	int OBJECT_VIEW_TYPE_DEFAULT 	   = 0;
	int OBJECT_VIEW_TYPE_SQL     	   = 1;
	int OBJECT_VIEW_TYPE_PROMPTED 	   = 2;
	int OBJECT_VIEW_TYPE_NATURAL 	   = 3;
	int OBJECT_VIEW_TYPE_RESULTS 	   = 4;
	int OBJECT_VIEW_TYPE_STATUS 	   = 5;
}
