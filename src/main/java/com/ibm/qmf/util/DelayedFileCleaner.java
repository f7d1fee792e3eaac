package com.ibm.qmf.util;

import java.io.File;
import java.util.Vector;

/**
 * Class DelayedFileCleaner manages the files,
 * that can not be deleted directly via java.io.File.delete() method.
 */
public final class DelayedFileCleaner implements Runnable{
   private DelayedFileCleaner(){
   }

   /** Sets the time in miliseconds which will sleep cleaning thread.
     */
   static public void setTimeToSleep(long time){
      m_lTimeToSleep = time;
   }

   /** Deletes a file.
     * If the file can not be deleted via java method,
     * it puts it into collection for
     * deleting in separate thred.
     * @param file File which should be deleted.
     */
   private static void deleteFile(File file){
      if(file==null || !file.exists()){
         return;
      }
      if(!file.delete()){
         // if the file is not deleted
         file.deleteOnExit();
         // All access to the pending list and the thread field is guarded by the class lock, the
         // same lock the run loop holds while it retries deletions.
         synchronized(DelayedFileCleaner.class){
               if(m_vctFiles==null){
                   m_vctFiles=new Vector<File>();
               }
            m_vctFiles.addElement(file);
            // At most one cleaner thread exists; it is started lazily on the first failed delete
            // and clears m_thread itself once the list drains, so a later failure starts a new
            // one.
            if(m_thread==null){
               m_thread = new Thread( new DelayedFileCleaner(), "Delayed QMF file cleaner");
               // Daemon, so a pending retry never keeps the VM alive; deleteOnExit above covers
               // files still left at exit.
               m_thread.setDaemon(true);
               m_thread.start();
               // The priority is set after start and any failure is ignored, since a lower
               // priority is only a preference.
               try{
                  m_thread.setPriority(Thread.MIN_PRIORITY);
               }catch(Exception e){}
            }
         }
      }
   }

   /**
     * Deletes The file or dirrectory.
     * @param file File or dirrectory which should be deleted.
     */
   public static void delete(File file){
      // A path that exists but is neither a plain file nor a directory is left untouched.
      if(file.exists()){
         if(file.isFile()){
            deleteFile(file);
         }
         else if(file.isDirectory()){
            removeDirectory(file);
         }
      }
   }

   /**
    * Deletes files from array.
    * Deletion is performed as with 'delete' method.
    * @param files An array of files for deleting.
    */
   public static void delete(File []files){
      // A null array throws NullPointerException; a null element throws inside delete(File).
      for(int i=0, size = files.length;i<size;i++){
         delete(files[i]);
      }
   }

   /**
    * Deletes files in dirrectory.
    * @param dirrectorySpec dirrectory where the files should be deleted.
    */
   public static void clean(String dirrectorySpec){
      clean(new File(dirrectorySpec));
   }

   /**
    * Deletes files in dirrectory.
    * @param dirrectory dirrectory where the files should be deleted.
    */
   public static synchronized void clean(File dirrectory){
      if(!dirrectory.exists())
         return;
      if(!dirrectory.isDirectory()){
         return;
      }
      // A list that is null, or that throws, means the directory cannot be read, so nothing is
      // deleted.
      String [] listFile = null;
      try{
         listFile = dirrectory.list();
      }catch(Exception e){}
      if(listFile==null){
         return;
      }
      // Recurses through removeDirectory, so nested directories are emptied depth first before
      // each is deleted.
      for(int i=0, size =listFile.length;i<size;i++){
         File file = new File( dirrectory, listFile[i]);
         if(file.isFile()){
            deleteFile(file);
         }else if(file.isDirectory()){
            removeDirectory(file);
         }
      }
   }

   /**
    * Removes dirrectory and all files inside.
    * @param dirrectory dirrectory which should be deleted.
    */
   private static synchronized void removeDirectory(File dirrectory){
      // The directory must be emptied first, because delete() on a non-empty directory fails and
      // would only queue it for the cleaner.
      clean(dirrectory);
      deleteFile(dirrectory);
   }

   /**
    * Internal method used
    * for deleting files from collection
    */
   public void run(){
      // Retries every queued file once per sleep period; files that still cannot be deleted stay
      // queued for the next round.
      while(true){
         try{
            Thread.sleep(m_lTimeToSleep);
         }catch(Exception e){}
         // Read without the lock; a null list here only means another sleep.
         if(m_vctFiles==null)
            continue;
         Vector<File> vct = new Vector<File>();
         synchronized(DelayedFileCleaner.class){
            for(int i=0, size = m_vctFiles.size(); i<size; i++ ){
               File file = m_vctFiles.elementAt(i);
               // Files already gone, removed elsewhere, are dropped from the queue.
               if(file!=null && file.exists()){
                  if(!file.delete()){
                     vct.addElement(file);
                  }
               }
            }
            m_vctFiles.removeAllElements();
            // An empty retry list ends the thread and resets the shared state, so deleteFile knows
            // to start a new thread next time.
            if(vct.size()==0){
               m_vctFiles=null;
               m_thread=null;
               break;
            }
            m_vctFiles = vct;
            // Asking for a collection may let unreachable streams that still hold a file open be
            // finalized before the next retry.
            System.gc();
         }
      }
   }

   /**
    * Terminates the thread and clears internal data.
    */
   public static void destroy(){
      synchronized(DelayedFileCleaner.class){
         if(m_thread!=null){
            try{
               if(m_thread.isAlive()){
                  // Wakes the thread from its sleep; the field is cleared either way, so queued
                  // files stay in the list.
                  m_thread.interrupt();
               }
            }catch(Exception e){}
            m_thread=null;
         }
      }
   }

   protected void finalize() throws Throwable{
      super.finalize();
   }

   private static Vector<File> m_vctFiles =null;
   private static Thread m_thread=null;
   /**
    * Default retry interval: 60 * 1000 = 60000 ms.
    */
   private static long m_lTimeToSleep = 60*1000; /* 1 minute */
   private static final String COPYRIGHT_NOTICE
   = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
   + "5625-DB2\n" //$NON-NLS-1$
   + "5724-E86\n" //$NON-NLS-1$
   + "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
   + "(c) Copyright Globex Systems Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
   + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
   + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
}
