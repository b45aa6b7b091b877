// Stand-in for fuel-json's FuelJson: content is the body text.
package com.github.kittinunf.fuel.json;

public class FuelJson {
    public final String content;

    public FuelJson(String content) {
        this.content = content;
    }
}
