package com.ibm.qmf.taglib.report;

/**
 * Empty helper class without members.
 */
class SelectDatasourceDocumentClosure {
}
