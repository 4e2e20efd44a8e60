// Stand-in for Firebase's DatabaseError: the in-process database has no failures to report.
package com.google.firebase.database;

public class DatabaseError {
}
