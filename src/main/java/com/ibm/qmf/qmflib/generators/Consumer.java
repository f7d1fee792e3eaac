/*
 * Declares the operations that report generation calls on one output-format writer: running a scan
 * with a page limit, printing data blocks, page lookups, templates, interactive mode and teardown.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFException;

/** Writes the data of a report generation in one output format */
abstract class Consumer  {

    abstract int getPageNumber();

    abstract void printDataBlock(DataBlock block) throws QMFException;

    abstract void generateReport(int scanNumber, int pageCount) throws QMFException;

    abstract int getPageNumber(QMFCombiningResultSetIndex rsIndex);

    abstract QMFCombiningResultSetIndex getPageStartRow(int page);

    abstract void setConsumerTemplate(int key, String label);

    abstract void setInteractiveMode(boolean interactiveMode);

    abstract void destroyStructures();
}
