/*
 * Holds a single X.509 certificate as a PEM text constant. The object has no behaviour beyond
 * exposing this string.
 */
package com.peldavel.infrastructure.network

/**
 * Server certificate in PEM format.
 */
object CTMoodCertificate {

    @JvmField
    val certificate: String = """
        -----BEGIN CERTIFICATE-----
        MIIFqjCCBJKgAwIBAgIQC8rs6SWEO4GUEKkF9iIWqjANBgkqhkiG9w0BAQsFADBe
        MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMRkwFwYDVQQLExB3
        d3cuZGlnaWNlcnQuY29tMR0wGwYDVQQDExRSYXBpZFNTTCBSU0EgQ0EgMjAxODAe
        Fw0xOTA3MjUwMDAwMDBaFw0yMDA3MjQxMjAwMDBaMBUxEzARBgNVBAMMCiouY3Rk
        ZXYuaW8wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDfOiulY4jhYU/S
        6GUXiRZTnkS0OyOFSARSze64tKNfPL8bU00REyr4w3NtEgQiljjRs+sSdYwWN+cY
        jSTMxnfTQwIHsnvAtYYMbfW25wLOWfe88KfUKtL4uEBk76lfRYeuWm31G6EyfBvv
        NGDfVGwf3Tk5l5dabTH0aiG2vyCV1ZmtKSMGrlgu8oxVuvLC0JuQL6sNtrIVialV
        b+uFuVxzvryvhaNyQxHaj1ZN+fXX/BYQ7FbSZ8wWE6eHcfxE7lawL5sn8wqJycl/
        hQa7DqpphMnLvraHRIBtTVxzWTLvek5cLboj9xvYoaZ4O8h3vrkBnA/8/GSWyrCR
        wAyowJmxAgMBAAGjggKrMIICpzAfBgNVHSMEGDAWgBRTyhdZ/GvAAyEvGq7kqqgc
        glbadTAdBgNVHQ4EFgQULq3Iqm4v7UiLBJOOa1ROJ4RERX4wHwYDVR0RBBgwFoIK
        Ki5jdGRldi5pb4IIY3RkZXYuaW8wDgYDVR0PAQH/BAQDAgWgMB0GA1UdJQQWMBQG
        CCsGAQUFBwMBBggrBgEFBQcDAjA+BgNVHR8ENzA1MDOgMaAvhi1odHRwOi8vY2Rw
        LnJhcGlkc3NsLmNvbS9SYXBpZFNTTFJTQUNBMjAxOC5jcmwwTAYDVR0gBEUwQzA3
        BglghkgBhv1sAQIwKjAoBggrBgEFBQcCARYcaHR0cHM6Ly93d3cuZGlnaWNlcnQu
        Y29tL0NQUzAIBgZngQwBAgEwdQYIKwYBBQUHAQEEaTBnMCYGCCsGAQUFBzABhhpo
        dHRwOi8vc3RhdHVzLnJhcGlkc3NsLmNvbTA9BggrBgEFBQcwAoYxaHR0cDovL2Nh
        Y2VydHMucmFwaWRzc2wuY29tL1JhcGlkU1NMUlNBQ0EyMDE4LmNydDAJBgNVHRME
        AjAAMIIBAwYKKwYBBAHWeQIEAgSB9ASB8QDvAHUA7ku9t3XOYLrhQmkfq+GeZqMP
        fl+wctiDAMR7iXqo/csAAAFsKfnEiwAABAMARjBEAiBxCeApEKF6SlFNIo6NXn5A
        zL/sSiqWIi7TADDY3+qErwIgAf5FV0jS5k1TlszUInwtDxOpWH3TIPIWhR+zK9jq
        VjwAdgCHdb/nWXz4jEOZX73zbv9WjUdWNv9KtWDBtOr/XqCDDwAAAWwp+cTaAAAE
        AwBHMEUCIDyYlWyghRQElVYGN0+7e+kQgrzoeADYoYk4XkXMF2yxAiEA86t53GxW
        StYvndwLzE/tXbkeygET4XQAG1U+AvSqjMEwDQYJKoZIhvcNAQELBQADggEBAFMt
        DSTCfob68+l3ej+xcYnfPMQwHCFW84ZHAnxlVMDZxYEi1OL/TQCr8z+1aytS5ooC
        mpZfGxuqN2h/4kgFBmwEc6VDXlcFjsuA9Xg990CtbWaWnTLtmDkTAjDvSrTfrkpW
        miix3RGO2EMKzuqEJOo9GCOEfqIkFFNQv9a3q5SmfglQK/GC0YWdCz3KLbnCobW/
        k+dmlBlkSgV+RnkzUJBQtz533ni0wMs2Vhj32ZJ5QtP4FEfLTHVh0UiEAUMcmdaA
        4io0coA7tZSvpREzxKBzSwfguEInZqmHM3igIDOdiRK7BAUwrciDxVOth7ilSW9C
        Uiu9OTciLi4+8plx0bE=
        -----END CERTIFICATE-----
    """.trimIndent()

}
