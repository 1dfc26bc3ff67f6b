/*
 * Declares three grade levels. Each one carries a year number, a year label, a grade name and a
 * description, all set by the constructor and read back through plain getters.
 */
package app.config;

public enum GradeLevel {
    G3(2025, "2025年", "现高三", "全力备战统考、校考、高考"),
    G2(2026, "2026年", "现高二", "开始学习专业课，了解艺考机构"),
    G1(2027, "2027年", "现高一", "了解艺考、初步制定目标");

    public int year;
    public String yearLabel;
    public String gradeName;
    public String description;

    GradeLevel(int year, String yearLabel, String gradeName, String description) {
        this.year = year;
        this.yearLabel = yearLabel;
        this.gradeName = gradeName;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getYear() {
        return year;
    }

    public String getYearLabel() {
        return yearLabel;
    }
}
