package com.ibm.qmf.qmflib;

import java.util.Properties;

/**
 *        This extension provider maps the holder's trimmed value through a
 *        properties table, falling back to the value itself.
 * 
 */
public class MappingExtensionProvider implements QueryExtensionProvider {
	Properties m_pProp = null;
	QMFFormColumnDataHolder m_holder = null;

	public MappingExtensionProvider(Properties a_pProp,
			QMFFormColumnDataHolder a_holder) {
		m_pProp = a_pProp;
		m_holder = a_holder;
	}

	public String getExtension() {
		// Throws if the holder's raw string is null; surrounding blanks are dropped before lookup.
		String l_name = m_holder.getRawStringData().trim();
		// An unmapped name is returned unchanged rather than as null.
		return m_pProp.getProperty(l_name, l_name);

	}
}
