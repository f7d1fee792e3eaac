/*
 * Stores each profile as a file named after it with the .profile extension. Files live either in a
 * local directory, which supports reading, writing and deleting, or under a URL base, which is
 * read-only. Streams it opens are recorded in two tables keyed by the stream, one for sources and
 * one for destinations. The matching close methods act only on streams found there and remove them
 * as they close.
 */
package com.ibm.qmf.sq;

import com.ibm.qmf.util.UnlocalizedMessage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Connection;
import java.util.Hashtable;

public class FileProfileStorer implements IProfileLoader, IProfileStorer
{
	public FileProfileStorer( final File dir )
	{
		m_fileDir = dir;
        m_isUrl = false;
	}

	public FileProfileStorer( final URL url )
	{
		// A trailing slash is added so appending a name gives a path under the base: a base ending
		// in profiles becomes profiles/, and name x resolves to profiles/x.profile.
		m_strUrlBase = url.toExternalForm();
        if( !m_strUrlBase.endsWith( SINGLE_SLASH ) )
            m_strUrlBase = m_strUrlBase + SINGLE_SLASH;

        m_isUrl = true;
	}

	public InputStream getProfileSource( final String profileName, final Connection connection )
		throws StaticQueryException
	{
		InputStream in = null;

		// A missing file is reported as null rather than as an error; other I/O failures become
		// inputOutputError.
		try {
			if( !m_isUrl )
				in = new BufferedInputStream( new FileInputStream( new File( m_fileDir, profileName + PROFILE_EXTENSION ) ) );
			else
				in = new URL( m_strUrlBase + profileName + PROFILE_EXTENSION ).openStream();
			
			// Recording the stream lets closeProfileSource close only streams this object opened.
			m_hsProfileSources.put( in, profileName );
		}
		catch( FileNotFoundException e )
		{
            in = null;
		}
		catch( IOException ioe )
		{
			throw new StaticQueryException( StaticQueryException.inputOutputError, profileName, ioe );
		}

		return in;
	}

	public void closeProfileSource( final InputStream in )
		throws StaticQueryException
	{
		String profileName = (String)m_hsProfileSources.get( in );
		if( profileName == null )
			return;

        try
        {
            in.close();

            // The entry is removed only after a successful close, so a failed close leaves it
            // recorded.
            m_hsProfileSources.remove( in );
        }
        catch( IOException ioe )
        {
            throw new StaticQueryException( StaticQueryException.inputOutputError, profileName, ioe );
        }
	}

	public OutputStream getProfileDestination( final String profileName )
		throws StaticQueryException
	{
        // A URL base is read-only, so no destination is given.
        if( m_isUrl )
            return null;

		// contains checks values, which are the names of streams still open, so a second open
		// destination for the same profile is refused.
		if( m_hsProfileDestinations.contains( profileName ) )
			return null;

		OutputStream out = null;
		try {
			out = new BufferedOutputStream( new FileOutputStream( new File( m_fileDir, profileName + PROFILE_EXTENSION ) ) );

			m_hsProfileDestinations.put( out, profileName );
		}
		catch( IOException ioe )
		{
			throw new StaticQueryException( StaticQueryException.inputOutputError, profileName, ioe );
		}

		return out;
	}

	public void closeProfileDestination( final OutputStream out )
		throws StaticQueryException
	{
		String profileName = (String)m_hsProfileDestinations.get( out );
		if( profileName == null )
			return;

		if( out == null )
            return;

		// Removed before flushing, so the entry is gone even if flush or close fails.
		m_hsProfileDestinations.remove( out );

		try {
			out.flush();
			out.close();
		}
		catch( IOException ioe )
		{
			throw new StaticQueryException( StaticQueryException.inputOutputError, profileName, ioe );
		}
	}

    public boolean prepareStorage() throws StaticQueryException 
    {
		// Files need no setup, so nothing is created and false is returned.
		return false;
    }

	public void deleteProfileDestination( final String profileName )
		throws StaticQueryException
	{
		File file = new File( m_fileDir, profileName + PROFILE_EXTENSION );

		// File.delete also returns false when the file does not exist, so deleting an absent
		// profile throws.
		boolean result = file.delete();
		if( !result )
			throw new StaticQueryException( StaticQueryException.canNotDeleteProfile, profileName, 
                new UnlocalizedMessage( SQ.getResourceManager(), 
                "IDS_FileProfileStorer_canNotDeleteFile", file.getName() ) );
	}

	private Hashtable m_hsProfileSources = new Hashtable();
	private Hashtable m_hsProfileDestinations = new Hashtable();
	private File	m_fileDir;
	private String	m_strUrlBase;
    private boolean m_isUrl;

	public static final String SINGLE_SLASH = "/";
	public static final String PROFILE_EXTENSION = ".profile";
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n" + "5724-E86\n" + "(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Sample Partner, Inc. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

}
