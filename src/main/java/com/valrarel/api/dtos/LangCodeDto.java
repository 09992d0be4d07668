/*
 * Request body base that records the default locale's language code when the object is built.
 */
package com.valrarel.api.dtos;

import com.valrarel.api.dtos.subs.BaseDTO;

import java.util.Locale;

public class LangCodeDto extends BaseDTO {
    public String language;
    public LangCodeDto()
    {
        // The locale is read at construction, so a later locale change does not update an existing
        // instance. For a default locale of de_DE this stores "de", and subclass constructors get
        // it through the implicit super() call.
        this.language= Locale.getDefault().getLanguage();
    }
}
