#!/usr/bin/env python3
"""Writes values/public.xml and values/ids.xml into OUT from R2.java, so that R and R2 agree.

Every R2.Id is declared and pinned; any other R2 name is pinned once src/main/res defines it.
Usage: public-xml.py R2.java RES OUT
"""
import os, re, sys

r2, res, out = sys.argv[1:4]
# Attr is not pinned: aapt (v1) needs attr to be resource type 1, and R2's attrs carry type 3,
# so code reads attributes through R.styleable, not R2.Styleable.
TYPES = {"Anim": "anim", "Color2": "color", "Drawable2": "drawable", "Id": "id",
         "Layout": "layout", "Mipmap": "mipmap", "Strings": "string", "Style": "style", "Xml": "xml"}
VALUE_TAGS = {"attr": "attr", "color": "color", "string": "string", "style": "style", "item": None}

defined = set()
for folder in os.listdir(res) if os.path.isdir(res) else []:
    kind = folder.split("-")[0]
    for name in os.listdir(os.path.join(res, folder)):
        if kind == "values":
            text = open(os.path.join(res, folder, name), encoding="utf-8").read()
            for tag, type_attr, value_name in re.findall(r'<(\w+)\s+(?:type="(\w+)"\s+)?name="([^"]+)"', text):
                kind_of = type_attr or {"declare-styleable": None}.get(tag, tag)
                if kind_of:
                    defined.add((kind_of, value_name))
        else:
            defined.add((kind, name.split(".")[0]))

source = open(r2, encoding="utf-8").read()
public, ids = [], []
for group, body in re.findall(r"class (\w+) \{(.*?)\n    \}", source, re.S):
    kind = TYPES.get(group)
    if not kind:
        continue
    for name, number in re.findall(r"int (\w+) = (\d+);", body):
        if kind == "id":
            ids.append(f'    <item type="id" name="{name}"/>')
        elif (kind, name) not in defined:
            continue
        public.append(f'    <public type="{kind}" name="{name}" id="0x{int(number):08x}"/>')

os.makedirs(os.path.join(out, "values"), exist_ok=True)
for file_name, rows in (("public.xml", public), ("ids.xml", ids)):
    with open(os.path.join(out, "values", file_name), "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "\n".join(rows) + "\n</resources>\n")
