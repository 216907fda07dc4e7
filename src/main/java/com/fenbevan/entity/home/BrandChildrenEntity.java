/*
 * Holds one row of a brand index, which is either a brand from the reply or a letter header built
 * in code by setting only name and letter.
 */
package com.fenbevan.entity.home;

/**
 * One row of the brand index: a brand, or a letter header (brand_id null, name and letter the
 * letter).
 */
public class BrandChildrenEntity {
    private String brand_id;
    private String name;
    private String letter;

    /**
     * No setter exists for brand_id, so a header made through the setters keeps it null, and that
     * is what tells it apart from a brand.
     */
    public String getBrand_id() {
        return brand_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
