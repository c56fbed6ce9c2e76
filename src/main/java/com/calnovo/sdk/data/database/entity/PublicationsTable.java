/*
 * ORMLite entity for a publication, keyed by the backend publication id. IssuesTable refers to it
 * through its publication_id column.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A publication that has at least one issue stored by the reader.
 */
@DatabaseTable(tableName = "publications")
public class PublicationsTable {
  public static final String ID = "publication_id";

  /**
   * The caller supplies this id; the database does not generate it, so each id maps to exactly one
   * row.
   */
  @DatabaseField(id = true, columnName = ID)
  private int publicationId;

  @DatabaseField(columnName = "name")
  private String name;

  public PublicationsTable() {
  }

  public PublicationsTable(int publicationId, String name) {
    this.publicationId = publicationId;
    this.name = name;
  }

  public int getPublicationId() { return publicationId; }

  public String getName() { return name; }

  /**
   * The name is the only field that can change after creation.
   */
  public void setName(String name) { this.name = name; }
}
