package com.ibm.qmf.taglib;

import com.ibm.qmf.util.StringUtils;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Keeps the options GUID and writes it to the "recent" cookie only when it changed, otherwise
 * extending a cookie that is near expiry.
 */
public final class CookiesPreferences
{
	public String getOptionsGUID()
	{
		return m_strOptionsGUID;
	}

	// Stores the GUID and sets the GUID modified flag
	// only if it differs from the current one
	public void setOptionsGUID(String strOptionsGUID)
	{
		if ( StringUtils.equals(m_strOptionsGUID, strOptionsGUID) )
			return;
		
		m_strOptionsGUID = strOptionsGUID;
		m_bGUIDModified = true;
	}

	/**
	 * Clears the modified flag only after the cookie has been added to the response.
	 */
	private synchronized void saveAtCookies(HttpServletResponse response)
	{
		// User options guid changed
		final Cookie optionsGUID = new Cookie(COOKIE_NAME, m_strOptionsGUID);

		optionsGUID.setMaxAge(TTL);
		response.addCookie(optionsGUID);

		m_bGUIDModified = false;
	}

	// Looks for the GUID cookie and inits the CookiesPreferences with it
	public synchronized void init(HttpServletRequest request)
	{
		// Marks this request as the one that created the preferences, so missing cookies here are
		// not read as cookies being disabled.
		request.setAttribute(CPREFS_JUST_CREATED_ATTR, Boolean.TRUE);

		Cookie[] cookies = request.getCookies();
		if (cookies == null)
			return;

		for (Cookie cookie : cookies)
		{
			// Only the first "recent" cookie whose value reads without error is used.
			if (! COOKIE_NAME.equals(cookie.getName()) )
				continue;
			try
			{
				String strGUID = cookie.getValue();
				// an empty value means no GUID
				if (strGUID.length() == 0)
					strGUID=null;
				setOptionsGUID(strGUID);
				return;
			}
			catch ( Exception e )
			{ /* try the next cookie */ }
		}
	}

	// options is not null.
	// method trys to update the saved recents state and also it can update the cookies
	// in the server's response
	public void updateCookies(HttpServletRequest request, HttpServletResponse response, WebUserOptions options)
	{
		//check if we don't know yet if cookies are supported.
		if (!options.isCookiesSupportKnown())
		{
			// Any cookie at all proves support; none on a later request (no just-created marker)
			// means cookies are treated as unsupported.
			if (request.getCookies()!=null)
			{
				//it means cookie is visible. Set supported.
				options.supportCookies(true);
			}
			else
			if (request.getAttribute(CPREFS_JUST_CREATED_ATTR)==null)
			{
				//Cookies are probably lost.
				options.supportCookies(false);
			}
		}

		//Check once more if cookies are supported.
		if (!options.isCookiesSupported())
		{
			return;
		}

		options.touch();
		
		// Check if recent list was changed
		if ( options.isRecentsModified() )
		{
			// Save the options
			try
			{
				// A failed save keeps the modified flag set, so the save is tried again on the
				// next request.
				options.save(options.getRecentsGroups());
				options.setRecentsModified(false);
			}
			catch (Exception e)
			{
				/* errors are ignored */
			}
		} // end if (recents changes exists)

		if ( !m_bGUIDModified )
		{
			// If we have cookie and ttl is low ...
			Cookie[] cookies = request.getCookies();
			if (cookies == null)
				return;

			for (Cookie cookie : cookies)
			{
				if (! COOKIE_NAME.equals(cookie.getName()) )
					continue;
				// Refreshes the cookie's lifetime when it falls under 30 days (2,592,000 s),
				// resetting it to 60 days (5,184,000 s).
				if ( (cookie.getMaxAge() < TTLMin) )
				{
					cookie.setMaxAge(TTL); // increase ttl for future queries
					response.addCookie(cookie);
				}
			}// end for
		}// end ifelse (m_bGUIDModified)
		else
			saveAtCookies(response);
	}

	private String m_strOptionsGUID = null;
	private boolean m_bGUIDModified = false; //guid was changed since the last cookie save
	private static final String COOKIE_NAME = "recent"; // recent user settings (recent list)
	protected static final int TTL = 3600*24*60; // 3600s*24/day*60days; about two month
	private static final int TTLMin = 3600*24*30; // 3600s*24/day*30days; about one month
	private static final String CPREFS_JUST_CREATED_ATTR = "$_projlib.cprefs.justcreated";
}
