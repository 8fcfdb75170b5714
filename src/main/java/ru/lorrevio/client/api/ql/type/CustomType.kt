/*
 * Lists the GraphQL custom scalars in the schema, each overriding typeName with the scalar's
 * schema name and className with the fully qualified class its values are typed as. Most map to
 * kotlin.String; unlike the neighbouring enums there is no raw-value field, no lookup and no
 * UNKNOWN fallback constant.
 */
package ru.lorrevio.client.api.ql.type

import unnamed.CustomScalar

enum class CustomType : CustomScalar {
    CONTACTID {
        override fun typeName(): String {
            return "ContactId"
        }

        override fun className(): String {
            return "kotlin.String"
        }
    },

    CONTENTID {
        override fun typeName(): String {
            return "ContentId"
        }

        override fun className(): String {
            return "kotlin.String"
        }
    },

    CURSOR {
        override fun typeName(): String {
            return "Cursor"
        }

        override fun className(): String {
            return "kotlin.String"
        }
    },

    /**
     * DATETIME is the only scalar here typed as java.util.Date rather than a Kotlin type.
     */
    DATETIME {
        override fun typeName(): String {
            return "DateTime"
        }

        override fun className(): String {
            return "java.util.Date"
        }
    },

    ID {
        override fun typeName(): String {
            return "ID"
        }

        override fun className(): String {
            return "kotlin.String"
        }
    },

    /**
     * LANGUAGE is typed as kotlin.Any, so callers get no compile-time type for its values and must
     * cast.
     */
    LANGUAGE {
        override fun typeName(): String {
            return "Language"
        }

        override fun className(): String {
            return "kotlin.Any"
        }
    },

    LEXEME {
        override fun typeName(): String {
            return "Lexeme"
        }

        override fun className(): String {
            return "kotlin.String"
        }
    },

    /**
     * LONG maps to kotlin.Long instead of String.
     */
    LONG {
        override fun typeName(): String {
            return "Long"
        }

        override fun className(): String {
            return "kotlin.Long"
        }
    },

    USERID {
        override fun typeName(): String {
            return "UserId"
        }

        override fun className(): String {
            return "kotlin.String"
        }
    };
}
