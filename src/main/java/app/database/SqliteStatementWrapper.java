/*
 * Wraps an Android SQLiteStatement so it can act as a support-library statement, with the program
 * part handled by SqliteProgram and the update and insert calls passed straight to the statement.
 */
package app.database;

import android.database.sqlite.SQLiteStatement;

import sqlite.SqliteProgram;

import sqlitesupport.SupportSqliteStatement;

public final class SqliteStatementWrapper extends SqliteProgram implements SupportSqliteStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {
        // Returns the row ID of the inserted row, or -1 on failure.
        return statement.executeInsert();
    }
}
