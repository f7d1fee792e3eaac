package com.ibm.qmf.taglib.generators;

import com.ibm.qmf.qmflib.asynch.AsynchronousInfo;
import com.ibm.qmf.taglib.WebSessionContext;

import java.io.File;

/**
 * Interface to Generator supporting requests to generate pages.
 * 
 */
public interface PagedGenerator
{
  /**
   * Checks if generation finished.
   * 
   * @return  true if generation finished.
   */
  boolean isFinished();
 
  
	/**
	* This method is used to force paging.
	*
	* @param vpage requested vertical page number
	* @param hpage requested horizontal page number
	* @return true if the requested page is ready
	*/
	boolean requestPage(int vpage, int hpage);
	
  
  /**
   * This method is used to force full generation.
   * 
   * @return  true if already finished
   * 
   */
  boolean generateAll();
  
  /**
   * Schedule index request.
   */
  void requestIndex();
  
  
  /**
   * Is index requested.
   */
  boolean isIndexRequested();
 
  
	/**
	* Get current vertical page number.
	*
	* @return number of requested vertical page
	*/	
	int getRequestedPageRow();

	/**
	* Get current horizontal page number.
	*
	* @return number of requested horizontal page
	*/
	int getRequestedPageCol();

  /**
   * Get requested file in the current bundle.
   */
  File getRequestedPage();

  /**
   * Get separate page file in the current bundle.
   */
  File getPage(int iVerticalPageNumber, int iHorizontalPageNumber);

  /**
   * Returns if the generated file is paged.
   */
  boolean	isAnyPaged();
  
  /**
   * Returns if the generated file is paged.
   */
  boolean	isRowPaged();
  
  /**
   * Return if the generated file is paged by column
   */
  boolean	isColPaged();

  /**
   * Returns if the generated file requested is accessible.
   */
  boolean isRequestedPageReady();

  /**
   * Return vertical pages count
   */
  int getCountGeneratedPagesRows();  

  /**
   * Return horizontal pages count
   */
  int getCountGeneratedPagesCols();  

  /**
   * Get the operation to be performed on the generator thread's finish.
   *
   */
  WebSessionContext.OpCode getOnFinish();

  /**
   * Set the operation to be performed on the generator thread's finish.
   *
   */
  void setOnFinish(WebSessionContext.OpCode op);

	/** 
	 * Get the progress update object
	 * 
	 * @return progress information
	 */
	AsynchronousInfo getProgress();
}
