/*
 * Room entity for FOLLOW_COLLEGE: its public fields become columns, with plain getters and
 * setters. The column names, including the snake_case ones set by @ColumnInfo, must match the
 * table schema. isFollowed is the one field that lives only in memory. @Ignore keeps it out of the
 * table, so every object built from a stored row starts with isFollowed true from its initializer.
 */
package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A followed college, one row of FOLLOW_COLLEGE (schema in RoomData_Impl); sid is unique.
 */
@Entity(tableName = "FOLLOW_COLLEGE", indices = {@Index(value = "sid", unique = true)})
public class FollowCollege {
  // With autoGenerate, Room treats 0 as unset, and the database assigns the id on insert.
  @PrimaryKey(autoGenerate = true)
  public int id;

  // The unique index allows at most one row per sid; a second insert with the same sid conflicts,
  // and the result depends on the conflict strategy of the insert used.
  public long sid;

  public int ranking;

  public int core;

  // The column name differs from the field name; SQL and the schema use number_people.
  @ColumnInfo(name = "number_people")
  public int numberPeople;

  public int svgScore;

  public String name;

  public String logo;

  @ColumnInfo(name = "dual_class_name")
  public String dualClassName;

  public String f985;

  public String f211;

  public String province;

  @ColumnInfo(name = "nature_name")
  public String natureName;

  @ColumnInfo(name = "type_name")
  public String typeName;

  public int qjjh;

  public int sgjh;

  public int zybw;

  /**
   * Not stored: every row of FOLLOW_COLLEGE is followed; the followed list flips it while the
   * user unfollows and follows again.
   */
  @Ignore
  public boolean isFollowed = true;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public long getSid() {
    return sid;
  }

  public void setSid(long sid) {
    this.sid = sid;
  }

  public int getRanking() {
    return ranking;
  }

  public void setRanking(int ranking) {
    this.ranking = ranking;
  }

  public int getCore() {
    return core;
  }

  public void setCore(int core) {
    this.core = core;
  }

  public int getNumberPeople() {
    return numberPeople;
  }

  public void setNumberPeople(int numberPeople) {
    this.numberPeople = numberPeople;
  }

  public int getSvgScore() {
    return svgScore;
  }

  public void setSvgScore(int svgScore) {
    this.svgScore = svgScore;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getLogo() {
    return logo;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public String getDualClassName() {
    return dualClassName;
  }

  public void setDualClassName(String dualClassName) {
    this.dualClassName = dualClassName;
  }

  public String getF985() {
    return f985;
  }

  public void setF985(String f985) {
    this.f985 = f985;
  }

  public String getF211() {
    return f211;
  }

  public void setF211(String f211) {
    this.f211 = f211;
  }

  public String getProvince() {
    return province;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public String getNatureName() {
    return natureName;
  }

  public void setNatureName(String natureName) {
    this.natureName = natureName;
  }

  public String getTypeName() {
    return typeName;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }

  public int getQjjh() {
    return qjjh;
  }

  public void setQjjh(int qjjh) {
    this.qjjh = qjjh;
  }

  public int getSgjh() {
    return sgjh;
  }

  public void setSgjh(int sgjh) {
    this.sgjh = sgjh;
  }

  public int getZybw() {
    return zybw;
  }

  public void setZybw(int zybw) {
    this.zybw = zybw;
  }
}
