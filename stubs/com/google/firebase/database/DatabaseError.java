// Stand-in for the Firebase Realtime Database client: a read that failed, because the database file
// could not be read or parsed.
package com.google.firebase.database;

public class DatabaseError {

    DatabaseError() {
    }
}
