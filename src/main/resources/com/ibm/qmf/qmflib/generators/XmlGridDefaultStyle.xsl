<?xml version="1.0" encoding="UTF-8"?>
<!--
  Default grid style: turns the grid XML written by the XML grid consumers
  (Data > Script, Style, Metadata, Table > Row > Cell [Button | Img]) into an HTML page.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8" indent="no"/>

  <xsl:template match="/Data">
    <html dir="{@dir}">
      <head>
        <xsl:apply-templates select="Style"/>
        <xsl:if test="string-length(Script) &gt; 0">
          <script type="text/javascript"><xsl:value-of select="Script" disable-output-escaping="yes"/></script>
        </xsl:if>
      </head>
      <body>
        <xsl:apply-templates select="Table"/>
      </body>
    </html>
  </xsl:template>

  <xsl:template match="Style[@href]">
    <link rel="stylesheet" type="text/css" href="{@href}"/>
  </xsl:template>

  <xsl:template match="Style">
    <style type="text/css"><xsl:value-of select="." disable-output-escaping="yes"/></style>
  </xsl:template>

  <xsl:template match="Table">
    <table border="{@border}" cellspacing="0" cellpadding="2">
      <xsl:if test="@style"><xsl:attribute name="style"><xsl:value-of select="@style"/></xsl:attribute></xsl:if>
      <xsl:apply-templates select="Row"/>
    </table>
  </xsl:template>

  <xsl:template match="Row">
    <tr><xsl:apply-templates select="Cell"/></tr>
  </xsl:template>

  <!-- a heading cell or a data cell; an empty cell keeps its borders with a blank -->
  <xsl:template match="Cell">
    <xsl:variable name="name">
      <xsl:choose>
        <xsl:when test="@header = 'true'">th</xsl:when>
        <xsl:otherwise>td</xsl:otherwise>
      </xsl:choose>
    </xsl:variable>
    <xsl:element name="{$name}">
      <xsl:if test="@class"><xsl:attribute name="class"><xsl:value-of select="@class"/></xsl:attribute></xsl:if>
      <xsl:if test="@colspan"><xsl:attribute name="colspan"><xsl:value-of select="@colspan"/></xsl:attribute></xsl:if>
      <xsl:if test="@rowspan"><xsl:attribute name="rowspan"><xsl:value-of select="@rowspan"/></xsl:attribute></xsl:if>
      <xsl:choose>
        <xsl:when test="@href">
          <a href="{@href}">
            <xsl:choose>
              <xsl:when test="Img"><img src="{@href}" alt="{Img/@alt}" border="0"/></xsl:when>
              <xsl:when test="string-length(.) &gt; 0"><xsl:value-of select="."/></xsl:when>
              <xsl:otherwise><xsl:value-of select="@href"/></xsl:otherwise>
            </xsl:choose>
          </a>
        </xsl:when>
        <xsl:otherwise>
          <xsl:apply-templates select="Button"/>
          <xsl:value-of select="text()"/>
          <xsl:if test="not(Button) and string-length(.) = 0"><xsl:text disable-output-escaping="yes">&amp;nbsp;</xsl:text></xsl:if>
        </xsl:otherwise>
      </xsl:choose>
    </xsl:element>
  </xsl:template>

  <!-- expand / collapse button of a grouping cell -->
  <xsl:template match="Button">
    <a class="{@class}" href="javascript:{@func}">
      <xsl:choose>
        <xsl:when test="@caption"><xsl:value-of select="@caption"/></xsl:when>
        <xsl:otherwise>+</xsl:otherwise>
      </xsl:choose>
    </a>
    <xsl:text> </xsl:text>
  </xsl:template>
</xsl:stylesheet>
