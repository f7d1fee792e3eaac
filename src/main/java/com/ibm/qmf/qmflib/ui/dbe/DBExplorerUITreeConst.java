/*
 * Defines the numeric codes and lookup tables that the DB Explorer tree uses to classify its
 * elements. Each TYPE_ code is also an index into the parallel arrays PICTURE_TYPES,
 * DISPLAY_NAMES, DRAG_TYPES and DROP_TYPES. Slot n of every array describes element type n, and
 * index 0 is the root slot. The element class reads these arrays to pick an icon code, a localized
 * label key, a drag category and the set of drag categories an element accepts. Adding a type
 * means appending a constant, moving TYPES_COUNT and adding one entry at the same position in each
 * of the four arrays.
 */
package com.ibm.qmf.qmflib.ui.dbe;

import com.ibm.qmf.qmflib.ui.UITreeConst;

/**
 * Extends UITreeConst, from which DROP_TYPES_EMPTY is inherited; classes that implement this
 * interface reach every constant here by its simple name.
 */
public interface DBExplorerUITreeConst extends UITreeConst {
    /**
     * Element type codes run from 1 to 40 with no gaps, because each value is used directly as an
     * array index below; position 0 in each table is left for the root entry.
     */
    final public static int TYPE_FAVORITES = 1;
    final public static int TYPE_RECENT_OBJECTS = 2;
    final public static int TYPE_RECENT_SERVERS = 3;
    final public static int TYPE_ALL_SERVERS = 4;
    final public static int TYPE_SERVER = 5;
    final public static int TYPE_QUERIES = 6;
    final public static int TYPE_FORMS = 7;
    final public static int TYPE_PROCEDURES = 8;
    final public static int TYPE_TABLES = 9;
    final public static int TYPE_STORED_PROCS = 10;
    final public static int TYPE_OLAP_CUBES = 11;
    final public static int TYPE_SCHEMAS = 12;
    final public static int TYPE_OWNER = 13;
    final public static int TYPE_SQL_QUERY = 14;
    final public static int TYPE_PROMPTED_QUERY = 15;
    final public static int TYPE_OLAP_QUERY = 16;
    final public static int TYPE_QMF_FORM = 17;
    final public static int TYPE_QMF_PROCEDURE = 18;
    final public static int TYPE_TABLE = 19;
    final public static int TYPE_STORED_PROCEDURE = 20;
    final public static int TYPE_OLAP_CUBE = 21;
    final public static int TYPE_ERROR_MSG = 22;
    final public static int TYPE_OLAP_CUBE_MODELS = 23;
    final public static int TYPE_OLAP_CUBE_MODEL = 24;
    final public static int TYPE_PUBLIC_FAVORITES = 25;
    final public static int TYPE_RC_OBJECT = 26;
    final public static int TYPE_VISUAL_REPORTS = 27;
    final public static int TYPE_VISUAL_REPORT = 28;
    final public static int TYPE_FAVORITE_FOLDER = 29;
    final public static int TYPE_FAVORITE_SQL_QUERY = 30;
    final public static int TYPE_FAVORITE_PROMPTED_QUERY = 31;
    final public static int TYPE_FAVORITE_OLAP_QUERY = 32;
    final public static int TYPE_FAVORITE_QMF_FORM = 33;
    final public static int TYPE_FAVORITE_QMF_PROCEDURE = 34;
    final public static int TYPE_FAVORITE_TABLE = 35;
    final public static int TYPE_FAVORITE_VISUAL_REPORT = 36;
    final public static int TYPE_OLAP_CUBE_SCHEMAS = 37;
    final public static int TYPE_OLAP_CUBE_SCHEMA = 38;
    final public static int TYPE_FAVORITE_OLAP_CUBE = 39;
    final public static int TYPE_FAVORITE_STORED_PROCEDURE = 40;

    /**
     * Equals 41, the length each per-type array must have so that every code from 0 to 40 has a
     * slot.
     */
    final public static int TYPES_COUNT = TYPE_FAVORITE_STORED_PROCEDURE + 1;




    /**
     * Picture codes are numbered separately from element types: they match the TYPE_ values up to
     * 25, but the RC codes are inserted from 26 on, so TYPE_VISUAL_REPORTS (27) maps to
     * P_VISUAL_REPORTS (30).
     */
    final public static int P_ROOT = 0;
    final public static int P_FAVORITES = 1;
    final public static int P_RECENT_OBJECTS = 2;
    final public static int P_RECENT_SERVERS = 3;
    final public static int P_ALL_SERVERS = 4;
    final public static int P_SERVER = 5;
    final public static int P_QUERIES = 6;
    final public static int P_FORMS = 7;
    final public static int P_PROCEDURES = 8;
    final public static int P_TABLES = 9;
    final public static int P_STORED_PROCS = 10;
    final public static int P_OLAP_CUBES = 11;
    final public static int P_SCHEMAS = 12;
    final public static int P_OWNER = 13;
    final public static int P_SQL_QUERY = 14;
    final public static int P_PROMPTED_QUERY = 15;
    final public static int P_OLAP_QUERY = 16;
    final public static int P_QMF_FORM = 17;
    final public static int P_QMF_PROCEDURE = 18;
    final public static int P_TABLE = 19;
    final public static int P_STORED_PROCEDURE = 20;
    final public static int P_OLAP_CUBE = 21;
    final public static int P_ERROR_MSG = 22;
    final public static int P_OLAP_CUBE_MODELS = 23;
    final public static int P_OLAP_CUBE_MODEL = 24;
    final public static int P_PUBLIC_FAVORITES = 25;
    /**
     * The four P_RC_ codes never appear in PICTURE_TYPES; they are chosen at run time from the RC
     * object's own state, which is why the TYPE_RC_OBJECT slot there holds -1.
     */
    final public static int P_RC_FOLDER = 26;
    final public static int P_RC_TEXT_REPORT = 27;
    final public static int P_RC_HTML_REPORT = 28;
    final public static int P_RC_SPREADSHEET = 29;
    final public static int P_VISUAL_REPORTS = 30;
    final public static int P_VISUAL_REPORT = 31;
    final public static int P_FAVORITE_FOLDER = 32;


    /**
     * Equals 33, one past the highest picture code.
     */
    final public static int P_COUNT = P_FAVORITE_FOLDER + 1;




    /**
     * Maps each element type to a picture code by position. Favorite types reuse the icon of the
     * object they wrap, so TYPE_FAVORITE_TABLE (35) yields P_TABLE (19). The OLAP cube schema
     * folder and the OLAP cube schema reuse P_SCHEMAS and P_OWNER.
     */
    final public static int[] PICTURE_TYPES = {
        P_ROOT, /* TYPE_ROOT   */
        P_FAVORITES, /* TYPE_FAVORITES   */
        P_RECENT_OBJECTS, /* TYPE_RECENT_OBJECTS   */
        P_RECENT_SERVERS, /* TYPE_RECENT_SERVERS   */
        P_ALL_SERVERS, /* TYPE_ALL_SERVERS  */
        P_SERVER, /* TYPE_SERVER */
        P_QUERIES, /* TYPE_QUERIES*/
        P_FORMS, /* TYPE_FORMS*/
        P_PROCEDURES, /* TYPE_PROCEDURES*/
        P_TABLES, /* TYPE_TABLES*/
        P_STORED_PROCS, /* TYPE_STORED_PROCS*/
        P_OLAP_CUBES, /* TYPE_OLAP_CUBES*/
        P_SCHEMAS, /* TYPE_SCHEMAS*/
        P_OWNER, /* TYPE_OWNER*/
        P_SQL_QUERY, /* TYPE_SQL_QUERY*/
        P_PROMPTED_QUERY, /* TYPE_PROMPTED_QUERY*/
        P_OLAP_QUERY, /* TYPE_OLAP_QUERY*/
        P_QMF_FORM, /* TYPE_QMF_FORM*/
        P_QMF_PROCEDURE, /* TYPE_QMF_PROCEDURE*/
        P_TABLE, /* TYPE_TABLE*/
        P_STORED_PROCEDURE, /* TYPE_STORED_PROCEDURE*/
        P_OLAP_CUBE, /* TYPE_OLAP_CUBE*/
        P_ERROR_MSG, /* TYPE_ERROR_MSG*/
        P_OLAP_CUBE_MODELS, /* TYPE_OLAP_CUBE_MODELS*/
        P_OLAP_CUBE_MODEL, /* TYPE_OLAP_CUBE_MODEL*/
        P_PUBLIC_FAVORITES, /* TYPE_PUBLIC_FAVORITES*/
        -1, /* TYPE_RC_OBJECT*/
        P_VISUAL_REPORTS, /* TYPE_VISUAL_REPORTS*/
        P_VISUAL_REPORT, /* TYPE_VISUAL_REPORT*/
        P_FAVORITE_FOLDER, /* TYPE_FAVORITE_FOLDER*/
        P_SQL_QUERY, /*TYPE_FAVORITE_SQL_QUERY*/
        P_PROMPTED_QUERY, /*TYPE_FAVORITE_PROMPTED_QUERY*/
        P_OLAP_QUERY, /*TYPE_FAVORITE_OLAP_QUERY*/
        P_QMF_FORM, /*TYPE_FAVORITE_QMF_FORM*/
        P_QMF_PROCEDURE, /*TYPE_FAVORITE_QMF_PROCEDURE*/
        P_TABLE, /*TYPE_FAVORITE_TABLE*/
        P_VISUAL_REPORT, /*TYPE_FAVORITE_VISUAL_REPORT*/
        P_SCHEMAS, /*TYPE_OLAP_CUBE_SCHEMAS*/
        P_OWNER, /*TYPE_OLAP_CUBE_SCHEMA*/
        P_OLAP_CUBE, /*TYPE_FAVORITE_OLAP_CUBE*/
        P_STORED_PROCEDURE, /*TYPE_FAVORITE_STORED_PROCEDURE*/


    };



    /**
     * Combined with a DISPLAY_NAMES entry to build a resource key; TYPE_TABLES (9) gives
     * IDS_DBE_ELEM_ plus TABLES, which is IDS_DBE_ELEM_TABLES.
     */
    final public static String DISPLAY_NAME_PREFIX = "IDS_DBE_ELEM_";

    /**
     * Prefix shared by hint resource keys such as IDS_DBE_HINT_SERVER.
     */
    final public static String HINT_PREFIX = "IDS_DBE_HINT_";

    /**
     * Used as the DISPLAY_NAMES placeholder, as the element class's fallback display name and as
     * the replacement for a null stored procedure language.
     */
    final public static String EMPTY = "";

    /**
     * Resource key suffixes indexed by element type. Only category folders get a real suffix.
     * Types whose label comes from their content (servers, owners, objects, favorites) hold EMPTY,
     * and getDisplayName never reads those slots. TYPE_OLAP_CUBE_SCHEMAS (37) reuses SCHEMAS, so
     * it shares its label with TYPE_SCHEMAS (12).
     */
    final public static String[] DISPLAY_NAMES = {
        "ROOT", /* TYPE_ROOT   */
        "FAVORITES", /* TYPE_FAVORITES   */
        "RECENT_OBJECTS", /* TYPE_RECENT_OBJECTS   */
        "RECENT_SERVERS", /* TYPE_RECENT_SERVERS   */
        "ALL_SERVERS", /* TYPE_ALL_SERVERS  */
        EMPTY,  /* TYPE_SERVER */
        "QUERIES",  /* TYPE_QUERIES*/
        "FORMS",   /* TYPE_FORMS*/
        "PROCEDURES",     /* TYPE_PROCEDURES*/
        "TABLES",      /* TYPE_TABLES*/
        "STORED_PROCS",      /* TYPE_STORED_PROCS*/
        "OLAP_CUBES",      /* TYPE_OLAP_CUBES*/
        "SCHEMAS",      /* TYPE_SCHEMAS*/
        EMPTY,      /* TYPE_OWNER*/
        EMPTY,      /* TYPE_SQL_QUERY*/
        EMPTY,      /* TYPE_PROMPTED_QUERY*/
        EMPTY,      /* TYPE_OLAP_QUERY*/
        EMPTY,      /* TYPE_QMF_FORM*/
        EMPTY,      /* TYPE_QMF_PROCEDURE*/
        EMPTY,      /* TYPE_TABLE*/
        EMPTY,      /* TYPE_STORED_PROCEDURE*/
        EMPTY,      /* TYPE_OLAP_CUBE*/
        "ERROR_MSG",  /* TYPE_ERROR_MSG*/
        "OLAP_CUBE_MODELS",  /* TYPE_OLAP_CUBE_MODELS*/
        EMPTY,  /* TYPE_OLAP_CUBE_MODEL*/
        "PUBLIC_FAVORITES",  /* TYPE_PUBLIC_FAVORITES*/
        EMPTY,  /* TYPE_RC_OBJECT*/
        "VISUAL_REPORTS",
        EMPTY,
        EMPTY,
        EMPTY,
        EMPTY,
        EMPTY,
        EMPTY,
        EMPTY,
        EMPTY,
        EMPTY,
        "SCHEMAS", /*TYPE_OLAP_CUBE_SCHEMAS*/
        EMPTY, /*TYPE_OLAP_CUBE_SCHEMA*/
        EMPTY,
        EMPTY
    };






    /**
     * Drag categories; DROP_FAVORITE and DROP_OTHER list these values, and -1 in DRAG_TYPES marks
     * a type that has no category.
     */
    final public static int DRAG_OBJECT = 1;
    final public static int DRAG_FAVORITE_OBJECT = 2;
    final public static int DRAG_FAVORITE_FOLDER = 3;

    /**
     * Gives each element type's drag category by position. Plain database objects (14 to 21, and
     * 28) are DRAG_OBJECT, and favorite entries (30 to 36, 39 and 40) are DRAG_FAVORITE_OBJECT.
     * Only the favorite folder (29) is DRAG_FAVORITE_FOLDER.
     */
    final public static int[] DRAG_TYPES = {
        -1, // TYPE_ROOT
        -1, // TYPE_FAVORITES
        -1, // TYPE_RECENT_OBJECTS
        -1, // TYPE_RECENT_SERVERS
        -1, // TYPE_ALL_SERVERS
        -1, // TYPE_SERVER
        -1, // TYPE_QUERIES
        -1, // TYPE_FORMS
        -1, // TYPE_PROCEDURES
        -1, // TYPE_TABLES
        -1, // TYPE_STORED_PROCS
        -1, // TYPE_OLAP_CUBES
        -1, // TYPE_SCHEMAS
        -1, // TYPE_OWNER
        DRAG_OBJECT, // TYPE_SQL_QUERY
        DRAG_OBJECT, // TYPE_PROMPTED_QUERY
        DRAG_OBJECT, // TYPE_OLAP_QUERY
        DRAG_OBJECT, // TYPE_QMF_FORM
        DRAG_OBJECT, // TYPE_QMF_PROCEDURE
        DRAG_OBJECT, // TYPE_TABLE
        DRAG_OBJECT, // TYPE_STORED_PROCEDURE
        DRAG_OBJECT, // TYPE_OLAP_CUBE
        -1, // TYPE_ERROR_MSG
        -1, // TYPE_OLAP_CUBE_MODELS
        -1, // TYPE_OLAP_CUBE_MODEL
        -1, // TYPE_PUBLIC_FAVORITES
        -1, // TYPE_RC_OBJECT
        -1, // TYPE_VISUAL_REPORTS
        DRAG_OBJECT, // TYPE_VISUAL_REPORT
        DRAG_FAVORITE_FOLDER, // TYPE_FAVORITE_FOLDER
        DRAG_FAVORITE_OBJECT, // TYPE_FAVORITE_SQL_QUERY
        DRAG_FAVORITE_OBJECT, // TYPE_FAVORITE_PROMPTED_QUERY
        DRAG_FAVORITE_OBJECT, // TYPE_FAVORITE_OLAP_QUERY
        DRAG_FAVORITE_OBJECT, // TYPE_FAVORITE_QMF_FORM
        DRAG_FAVORITE_OBJECT, // TYPE_FAVORITE_QMF_PROCEDURE
        DRAG_FAVORITE_OBJECT, // TYPE_FAVORITE_TABLE
        DRAG_FAVORITE_OBJECT, // TYPE_FAVORITE_VISUAL_REPORT
        -1, // TYPE_OLAP_CUBE_SCHEMAS
        -1, // TYPE_OLAP_CUBE_SCHEMA
        DRAG_FAVORITE_OBJECT, // TYPE_FAVORITE_OLAP_CUBE
        DRAG_FAVORITE_OBJECT, // TYPE_FAVORITE_STORED_PROCEDURE

    };

    /**
     * DROP_TYPES gives this set to the favorites root, favorite folders and favorite entries. It
     * contains all three categories, so a table's category, DRAG_TYPES[19] = DRAG_OBJECT, appears
     * among what TYPE_FAVORITES (1) accepts.
     */
    final public static int[] DROP_FAVORITE = {
        DRAG_OBJECT,
        DRAG_FAVORITE_OBJECT,
        DRAG_FAVORITE_FOLDER
    };

    /**
     * DROP_TYPES gives this set to the root, all-servers and server elements. It holds only
     * favorite entries and favorite folders, so a plain DRAG_OBJECT item is not among what
     * TYPE_SERVER (5) accepts.
     */
    final public static int[] DROP_OTHER = {
        DRAG_FAVORITE_OBJECT,
        DRAG_FAVORITE_FOLDER
    };

    /**
     * What an object types can reside in the object tree in items of what
     * object types
     */
    final public static int[][] DROP_TYPES = {
        DROP_OTHER, // TYPE_ROOT
        DROP_FAVORITE, // TYPE_FAVORITES
        DROP_TYPES_EMPTY, // TYPE_RECENT_OBJECTS
        DROP_TYPES_EMPTY, // TYPE_RECENT_SERVERS
        DROP_OTHER, // TYPE_ALL_SERVERS
        DROP_OTHER, // TYPE_SERVER
        DROP_TYPES_EMPTY, // TYPE_QUERIES
        DROP_TYPES_EMPTY, // TYPE_FORMS
        DROP_TYPES_EMPTY, // TYPE_PROCEDURES
        DROP_TYPES_EMPTY, // TYPE_TABLES
        DROP_TYPES_EMPTY, // TYPE_STORED_PROCS
        DROP_TYPES_EMPTY, // TYPE_OLAP_CUBES
        DROP_TYPES_EMPTY, // TYPE_SCHEMAS
        DROP_TYPES_EMPTY, // TYPE_OWNER
        DROP_TYPES_EMPTY, // TYPE_SQL_QUERY
        DROP_TYPES_EMPTY, // TYPE_PROMPTED_QUERY
        DROP_TYPES_EMPTY, // TYPE_OLAP_QUERY
        DROP_TYPES_EMPTY, // TYPE_QMF_FORM
        DROP_TYPES_EMPTY, // TYPE_QMF_PROCEDURE
        DROP_TYPES_EMPTY, // TYPE_TABLE
        DROP_TYPES_EMPTY, // TYPE_STORED_PROCEDURE
        DROP_TYPES_EMPTY, // TYPE_OLAP_CUBE
        DROP_TYPES_EMPTY, // TYPE_ERROR_MSG
        DROP_TYPES_EMPTY, // TYPE_OLAP_CUBE_MODELS
        DROP_TYPES_EMPTY, // TYPE_OLAP_CUBE_MODEL
        DROP_TYPES_EMPTY, // TYPE_PUBLIC_FAVORITES
        DROP_TYPES_EMPTY, // TYPE_RC_OBJECT
        DROP_TYPES_EMPTY, // TYPE_VISUAL_REPORTS
        DROP_TYPES_EMPTY, // TYPE_VISUAL_REPORT
        DROP_FAVORITE, // TYPE_FAVORITE_FOLDER
        DROP_FAVORITE, // TYPE_FAVORITE_SQL_QUERY
        DROP_FAVORITE,  // TYPE_FAVORITE_PROMPTED_QUERY
        DROP_FAVORITE, // TYPE_FAVORITE_OLAP_QUERY
        DROP_FAVORITE, // TYPE_FAVORITE_QMF_FORM
        DROP_FAVORITE, // TYPE_FAVORITE_QMF_PROCEDURE
        DROP_FAVORITE, // TYPE_FAVORITE_TABLE
        DROP_FAVORITE,  // TYPE_FAVORITE_VISUAL_REPORT
        DROP_TYPES_EMPTY, // TYPE_OLAP_CUBE_SCHEMAS
        DROP_TYPES_EMPTY,  // TYPE_OLAP_CUBE_SCHEMA
        DROP_FAVORITE, // TYPE_FAVORITE_OLAP_CUBE
        DROP_FAVORITE // TYPE_FAVORITE_STORED_PROCEDURE

    };

    static final String LICENSE_NOTICE = "Licensed Materials - Property of Examplesoft\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Examplesoft 1999, 2004" + " " + " All Rights Reserved.\n" +
    "(c) Copyright Samplecode Ltd 1999 - 2004" + " " + " All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";


}
