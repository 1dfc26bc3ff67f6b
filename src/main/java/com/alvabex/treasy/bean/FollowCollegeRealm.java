/*
 * Stores a followed school as a Realm model with nineteen descriptive fields plus an isFollow
 * flag. Sixteen of those fields are read and written only through public realmGet$ and realmSet$
 * methods, and the ordinary getters and setters delegate to them. honor, school_badge,
 * universityName and isFollow are accessed directly on the field instead. The ordinary accessors
 * are the API callers use, and the realmGet$/realmSet$ layer sits beneath them.
 */
package com.alvabex.treasy.bean;

import io.realm.RealmObject;

public class FollowCollegeRealm extends RealmObject {

   private int sid;
   private String universityName;
   private String school_badge;
   private String honor;
   private int ranking;
   private int core;
   private int number_people;
   private int svgScore;
   private String name;
   private String logo;
   private String dual_class_name;
   private String f985;
   private String f211;
   private String province;
   private String nature_name;
   private String type_name;
   private int qjjh;
   private int sgjh;
   private int zybw;
   /**
    * Unlike the sixteen routed fields, reads and writes of isFollow never pass through a
    * realmGet$/realmSet$ method, so overriding those methods does not affect it.
    */
   private boolean isFollow;

   /**
    * Each routed getter returns the matching realmGet$ call rather than the field. A subclass that
    * overrides realmGet$core changes what getCore reports: for example, an override returning 5
    * makes getCore() return 5 whatever the field holds.
    */
   public int getCore() {
      return realmGet$core();
   }

   public String getDual_class_name() {
      return realmGet$dual_class_name();
   }

   public String getF211() {
      return realmGet$f211();
   }

   public String getF985() {
      return realmGet$f985();
   }

   /**
    * Reads honor straight from the field, so an override of the realmGet$/realmSet$ methods has no
    * effect on it. school_badge and universityName behave the same way.
    */
   public String getHonor() {
      return honor;
   }

   public String getLogo() {
      return realmGet$logo();
   }

   public String getName() {
      return realmGet$name();
   }

   public String getNature_name() {
      return realmGet$nature_name();
   }

   public int getNumber_people() {
      return realmGet$number_people();
   }

   public String getProvince() {
      return realmGet$province();
   }

   public int getQjjh() {
      return realmGet$qjjh();
   }

   public int getRanking() {
      return realmGet$ranking();
   }

   public String getSchool_badge() {
      return school_badge;
   }

   public int getSgjh() {
      return realmGet$sgjh();
   }

   public int getSid() {
      return realmGet$sid();
   }

   public int getSvgScore() {
      return realmGet$svgScore();
   }

   public String getType_name() {
      return realmGet$type_name();
   }

   public String getUniversityName() {
      return universityName;
   }

   public int getZybw() {
      return realmGet$zybw();
   }

   public boolean isFollow() {
      return isFollow;
   }

   /**
    * Setters mirror the getters: routed fields go through realmSet$, so a value set here is what
    * realmGet$ returns afterwards unless either method is overridden.
    */
   public void setCore(int core) {
      realmSet$core(core);
   }

   public void setDual_class_name(String dual_class_name) {
      realmSet$dual_class_name(dual_class_name);
   }

   public void setF211(String f211) {
      realmSet$f211(f211);
   }

   public void setF985(String f985) {
      realmSet$f985(f985);
   }

   /**
    * Writes isFollow directly. setFollow(false) makes isFollow() return false until
    * setFollow(true) is called.
    */
   public void setFollow(boolean follow) {
      isFollow = follow;
   }

   public void setHonor(String honor) {
      this.honor = honor;
   }

   public void setLogo(String logo) {
      realmSet$logo(logo);
   }

   public void setName(String name) {
      realmSet$name(name);
   }

   public void setNature_name(String nature_name) {
      realmSet$nature_name(nature_name);
   }

   public void setNumber_people(int number_people) {
      realmSet$number_people(number_people);
   }

   public void setProvince(String province) {
      realmSet$province(province);
   }

   public void setQjjh(int qjjh) {
      realmSet$qjjh(qjjh);
   }

   public void setRanking(int ranking) {
      realmSet$ranking(ranking);
   }

   public void setSchool_badge(String school_badge) {
      this.school_badge = school_badge;
   }

   public void setSgjh(int sgjh) {
      realmSet$sgjh(sgjh);
   }

   public void setSid(int sid) {
      realmSet$sid(sid);
   }

   public void setSvgScore(int svgScore) {
      realmSet$svgScore(svgScore);
   }

   public void setType_name(String type_name) {
      realmSet$type_name(type_name);
   }

   public void setUniversityName(String universityName) {
      this.universityName = universityName;
   }

   public void setZybw(int zybw) {
      realmSet$zybw(zybw);
   }

   /**
    * isFollow is always true when the constructor returns.
    */
   public FollowCollegeRealm() {
      // Realm requires model classes to have a public no-argument constructor, and this one
      // provides it.
      isFollow = true;
   }

   @Override
   public String toString() {
      // Builds the text from realmGet$ calls for the routed fields and from direct reads for the
      // rest, so it shows the same values the getters return. isFollow is left out, and zybw is
      // printed under the label area.
      return "FollowCollegeRealm{" +
              "sid=" + realmGet$sid() +
              ", universityName='" + universityName + '\'' +
              ", school_badge='" + school_badge + '\'' +
              ", honor='" + honor + '\'' +
              ", ranking=" + realmGet$ranking() +
              ", core=" + realmGet$core() +
              ", number_people=" + realmGet$number_people() +
              ", svgScore=" + realmGet$svgScore() +
              ", name='" + realmGet$name() + '\'' +
              ", logo='" + realmGet$logo() + '\'' +
              ", dual_class_name='" + realmGet$dual_class_name() + '\'' +
              ", f985='" + realmGet$f985() + '\'' +
              ", f211='" + realmGet$f211() + '\'' +
              ", province='" + realmGet$province() + '\'' +
              ", nature_name='" + realmGet$nature_name() + '\'' +
              ", type_name='" + realmGet$type_name() + '\'' +
              ", qjjh=" + realmGet$qjjh() +
              ", sgjh=" + realmGet$sgjh() +
              ", area=" + realmGet$zybw() +
              '}';
   }

   /**
    * Sixteen realmGet$/realmSet$ pairs follow, one for each routed field. Each is a bare read or
    * write with no checks, so null strings and any int are accepted.
    */
   public int realmGet$sid() {
      return sid;
   }

   public void realmSet$sid(int sid) {
      this.sid = sid;
   }
   public int realmGet$ranking() {
      return ranking;
   }

   public void realmSet$ranking(int ranking) {
      this.ranking = ranking;
   }
   public int realmGet$core() {
      return core;
   }

   public void realmSet$core(int core) {
      this.core = core;
   }
   public int realmGet$number_people() {
      return number_people;
   }

   public void realmSet$number_people(int number_people) {
      this.number_people = number_people;
   }
   public int realmGet$svgScore() {
      return svgScore;
   }

   public void realmSet$svgScore(int svgScore) {
      this.svgScore = svgScore;
   }
   public String realmGet$name() {
      return name;
   }

   public void realmSet$name(String name) {
      this.name = name;
   }
   public String realmGet$logo() {
      return logo;
   }

   public void realmSet$logo(String logo) {
      this.logo = logo;
   }
   public String realmGet$dual_class_name() {
      return dual_class_name;
   }

   public void realmSet$dual_class_name(String dual_class_name) {
      this.dual_class_name = dual_class_name;
   }
   public String realmGet$f985() {
      return f985;
   }

   public void realmSet$f985(String f985) {
      this.f985 = f985;
   }
   public String realmGet$f211() {
      return f211;
   }

   public void realmSet$f211(String f211) {
      this.f211 = f211;
   }
   public String realmGet$province() {
      return province;
   }

   public void realmSet$province(String province) {
      this.province = province;
   }
   public String realmGet$nature_name() {
      return nature_name;
   }

   public void realmSet$nature_name(String nature_name) {
      this.nature_name = nature_name;
   }
   public String realmGet$type_name() {
      return type_name;
   }

   public void realmSet$type_name(String type_name) {
      this.type_name = type_name;
   }
   public int realmGet$qjjh() {
      return qjjh;
   }

   public void realmSet$qjjh(int qjjh) {
      this.qjjh = qjjh;
   }
   public int realmGet$sgjh() {
      return sgjh;
   }

   public void realmSet$sgjh(int sgjh) {
      this.sgjh = sgjh;
   }
   public int realmGet$zybw() {
      return zybw;
   }

   /**
    * The parameter is named area but its value is stored in zybw, matching the area label that
    * toString uses for this field.
    */
   public void realmSet$zybw(int area) {
      this.zybw = area;
   }
}
