// Stand-in for the Firebase Realtime Database client, which no registry here serves: the database is
// the JSON file, in Firebase's export format, that the system property firebase.database.file names
// (default stubs/database.json).
package com.google.firebase.database;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
